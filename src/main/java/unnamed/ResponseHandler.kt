/*
 * Result and call are typed Any, so a receiver casts them to use them.
 */
package unnamed

/** Receives the result of an HTTP call, success or failure, with the call it came from. */
interface ResponseHandler {

  fun complete(result: Any, call: Any)
}

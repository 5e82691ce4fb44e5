/*
 * Callback interfaces: w62 names a page listener and takes its messages, am.c maps a descriptor to
 * an Iterable, and dk.b reads or slices zt3 bytes.
 */
package unnamed

import ads_mobile_sdk.zt3
import org.json.JSONObject

/** Listens to the messages that a page posts to a JavaScript interface of this name. */
interface w62 {

  fun a(): String

  fun a(name: String, message: JSONObject)

  fun b()
}

interface e22 {

  fun a_4(): e22
}

interface am {

  interface c {

    fun a(descriptor: Any?): Iterable<*>
  }
}

interface dk {

  interface b {

    fun a(bytes: zt3, i: Int): Byte

    fun a(bytes: zt3, start: Int, end: Int): zt3
  }
}

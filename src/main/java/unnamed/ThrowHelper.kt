/*
 * unsupported never returns, and its Nothing type lets callers use it as an expression.
 */
package unnamed

object ThrowHelper {

  @JvmStatic
  fun unsupported(feature: Any?): Nothing {
    throw UnsupportedOperationException("$feature is not supported")
  }
}

/*
 * Every call throws IllegalStateException naming the id, whatever id is passed.
 */
package unnamed

/**
 * The program's hidden strings. Their table is not part of this source, so no id can be looked up.
 */
object StringTable {

  @JvmStatic
  fun get(id: Long): String {
    throw IllegalStateException("Hidden string $id is not in this source")
  }
}

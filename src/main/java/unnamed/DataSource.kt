/*
 * The caller picks offset and length, and every digest in the array gets the same bytes.
 */
package unnamed

import java.security.MessageDigest

/** A source of bytes that can feed any range of itself to message digests. */
interface DataSource {

  fun size(): Long

  fun updateDigests(digests: Array<MessageDigest>, offset: Long, length: Int)
}

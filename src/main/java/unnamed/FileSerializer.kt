/*
 * Reading and writing go through streams that the caller opens and closes, and only writeTo
 * declares IOException for Java callers.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/** Reads and writes one proto message in a file. */
interface FileSerializer {

  fun readProto(stream: FileInputStream): Any?

  @Throws(IOException::class) fun writeTo(message: Any?, stream: FileOutputStream)

  /** The default message, returned when the file holds none. */
  fun getAdObject(): Any?
}

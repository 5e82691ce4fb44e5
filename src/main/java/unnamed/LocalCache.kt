/*
 * File.listFiles gives null when the path is not a directory or an I/O error occurs, and that null
 * becomes the IOException.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException

object LocalCache {

  /** The files in the app's cache directory; a directory that cannot be listed throws. */
  @JvmStatic
  fun entries(context: Context): List<File> =
    context.cacheDir.listFiles()?.toList() ?: throw IOException("Cannot list ${context.cacheDir}")
}

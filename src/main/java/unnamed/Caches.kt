/*
 * Helpers for measuring, emptying and showing the size of folders. Two lazily built singletons
 * name folders under the app's files dir. Both read XbqSdk.getApplication() on their first
 * getInstance(), so the SDK must already hold the application by then.
 */
package unnamed

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.solneto.xbqsdk.XbqSdk
import java.io.File

/**
 * Size in bytes of this file, or of everything under this directory; 0 for null.
 */
fun File?.folderSize(): Long = this?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

/**
 * Deletes everything inside this directory and keeps the directory.
 */
fun File.clearCache() {
    FileUtils.deleteAllInDir(this)
}

/**
 * A byte count for display, e.g. "1.50MB".
 */
fun formatByteSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size)

/**
 * A file cache on disk: the files dir under "disk_cache".
 */
class DiskFileManager private constructor(private val dir: File) {
    // Walks the whole tree on every call, so the cost grows with the number of files.
    fun getCacheSize(): Long = dir.folderSize()

    fun clearCache() = dir.clearCache()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
        // instance.
        private val shared by lazy { DiskFileManager(File(XbqSdk.getApplication().filesDir, "disk_cache")) }

        @JvmStatic
        fun getInstance() = shared
    }
}

/**
 * The file picker's cache directory: the files dir under "file_picker".
 */
class EasyFilePickerHelper private constructor(val absoluteCacheDir: File) {
    companion object {
        private val shared by lazy { EasyFilePickerHelper(File(XbqSdk.getApplication().filesDir, "file_picker")) }

        @JvmStatic
        fun getInstance() = shared
    }
}

/*
 * Queries the external MediaStore files table for rows whose MIME type matches one of a file
 * type's extensions, optionally narrowed to titles containing a keyword, and turns each row into a
 * ContentResolveFile. The SQL selection text and its argument list are built side by side, so each
 * "?" placeholder lines up with exactly one argument in the same order.
 */
package com.solneto.exceleditor.ui.filechooser.media

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaStoreUtils {
    /**
     * 扫描某种类型的文件
     *
     * @param context 上下文
     * @param fileTypeEnum 文件类型
     * @param keyword 文件名包含的字符串
     * @return 搜索到的文件列表
     */
    suspend fun scanFileByType(
        context: Context,
        fileTypeEnum: FileTypeEnum,
        keyword: String?
    ): List<ContentResolveFile> {
        // The blocking ContentResolver query runs on the IO dispatcher; the list built at the end
        // of this block becomes the suspend function's result.
        return withContext(Dispatchers.IO) {
            val list = ArrayList<ContentResolveFile>()
            val contentResolver = context.contentResolver
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA
            )
            val selectionSb = StringBuilder()
            selectionSb.append(MediaStore.Files.FileColumns.MIME_TYPE).append(" IN (")
            // Adds one placeholder per extension, so three extensions give "mime_type IN (?,?,?)".
            for (i in 0 until fileTypeEnum.fileExtensions.size) {
                if (i > 0) {
                    selectionSb.append(",?")
                } else {
                    selectionSb.append("?")
                }
            }
            selectionSb.append(")")
            val selectionArgs: MutableList<String?> = ArrayList()
            // MIME types are looked up in the same order as the extensions, so the first
            // placeholder binds to the first extension's type.
            for (extension in fileTypeEnum.fileExtensions) {
                selectionArgs.add(
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension)
                )
            }
            // A null or empty keyword adds no title filter; otherwise the keyword is wrapped in %
            // so it matches anywhere in the title, e.g. "report" becomes "%report%", and any % or
            // _ it contains also acts as a LIKE wildcard.
            if (!TextUtils.isEmpty(keyword)) {
                selectionSb.append(" and ")
                selectionSb.append(MediaStore.Files.FileColumns.TITLE).append(" like ?")
                selectionArgs.add("%$keyword%")
            }
            val cursor = contentResolver.query(
                uri,
                projection,
                selectionSb.toString(),
                selectionArgs.toTypedArray(),
                null
            )
            // With a null cursor nothing is added and an empty list is returned.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    val fileName = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                    )
                    val fileSize = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                    )
                    val fileTime = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    )
                    val id = cursor.getInt(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
                    )
                    // Each file's content URI is rebuilt from its row id under the same external
                    // volume that was queried.
                    val contentUri = MediaStore.Files.getContentUri(
                        "external", id.toLong()
                    )
                    val mimeType = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                    )
                    // The extension comes from the row's stored MIME type rather than the title,
                    // with a dot prepended; for example "application/pdf" gives ".pdf".
                    val fileExtension = "." +
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(
                                mimeType
                            )
                    val filePath = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    )
                    val file = ContentResolveFile()
                        .setFileName(fileName)
                        .setFilePath(filePath)
                        .setFileSize(fileSize)
                        .setFileTime(fileTime)
                        .setUri(contentUri)
                        .setFileExtension(fileExtension)
                    list.add(file)
                }
                // The cursor is closed only after every row has been read.
                cursor.close()
            }
            list
        }
    }
}

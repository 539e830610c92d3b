/*
 * Hands the picture chosen in the gallery back to the WebView's pending file input through the
 * activity's shared callback, then clears that callback so each request is answered once.
 */
package com.solneto.exceleditor.ui.excel

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

class LocalMediaCallback(private val activity: ExcelActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>?) {
        val media = result?.firstOrNull()

        val path = media?.path ?: return

        // Absolute paths become file URIs; anything else, such as a content URI string, is parsed
        // as is.
        val uri = if (path.startsWith("/")) {
            Uri.fromFile(File(path))
        } else {
            Uri.parse(path)
        }
        activity.filePathCallback?.onReceiveValue(arrayOf(uri))
        activity.filePathCallback = null
    }

    override fun onCancel() {
        // The page's file input waits for an answer: without one it would not open again.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = null
    }
}

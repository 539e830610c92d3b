package com.solneto.exceleditor.ui.excel

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import unnamed.OnResultListener
import unnamed.UriHelper

class LocalMediaCallback(private val activity: ExcelActivity) : OnResultListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>?) {
        // Only the first picked item is used. A null or empty result returns without answering the
        // page.
        val media = result?.firstOrNull()

        val path = media?.e ?: return

        // Absolute paths become file uris. Any other string is parsed as a uri.
        val uri = if (path.startsWith("/")) {
            UriHelper.fromFile(File(path))
        } else {
            Uri.parse(path)
        }
        activity.filePathCallback?.onReceiveValue(arrayOf(uri))
        activity.filePathCallback = null
    }

    override fun onCancel() {
    }
}

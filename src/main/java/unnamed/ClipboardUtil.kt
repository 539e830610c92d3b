/*
 * Two clipboard and share actions that are started from a Context.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object ClipboardUtil {
    /**
     * Puts the text on the clipboard and says so.
     */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The null label leaves the clip without a description, and only the text is stored.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtils.showShort("已复制到剪贴板")
    }

    /**
     * Offers the file at the path to the apps that take it, through the app's FileProvider.
     */
    @JvmStatic
    fun share(context: Context, path: String) {
        // The authority must match a FileProvider declared under packageName plus ".fileprovider".
        // FileProvider throws IllegalArgumentException for a file outside its configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils

object ClipboardUtil {
    /**
     * Puts the text on the clipboard and says so.
     */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtils.showShort("已复制到剪贴板")
    }
}

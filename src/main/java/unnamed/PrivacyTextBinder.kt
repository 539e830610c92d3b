/*
 * Turns two bracketed titles inside a TextView's existing text into tappable links to the SDK's
 * agreement and privacy pages.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.solneto.xbqsdk.XbqSdk

/**
 * Makes 《用户协议》 and 《隐私政策》 in the text view open the user agreement and the privacy
 * policy pages.
 */
class PrivacyTextBinder(private val textView: TextView) {
    fun bind() {
        val text = SpannableString(textView.text)
        link(text, "《用户协议》") { XbqSdk.openUserAgreementPage(it) }
        link(text, "《隐私政策》") { XbqSdk.openPrivacyPage(it) }
        textView.text = text
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans, so the
        // links would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(text: SpannableString, title: String, open: (Context) -> Unit) {
        // Only the first occurrence is linked. In 同意《用户协议》 the title starts at 2, so the span
        // covers 2 to 8. A missing title leaves the text without a link.
        val start = text.indexOf(title)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open(widget.context)
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

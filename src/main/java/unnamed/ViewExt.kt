/*
 * View helpers for click handling, for reading and checking input text, and for converting dp to
 * pixels.
 */
package unnamed

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/**
 * Taps closer together than this on one view count once.
 */
private const val CLICK_INTERVAL_MS = 500L

/**
 * A click listener that ignores a second tap within CLICK_INTERVAL_MS, so a double tap does not
 * run the action twice.
 */
fun View.onClick(action: (View) -> Unit) {
    // Starting at minus the interval lets the first tap pass, and each onClick call keeps its own
    // lastClick. For taps at 1000, 1300 and 1600 ms, the action runs at 1000 and 1600, because an
    // ignored tap does not move lastClick.
    var lastClick = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

/**
 * The typed text without surrounding blanks.
 */
fun EditText.inputText(): String = text.toString().trim()

/**
 * False, after a toast of the given message, when this text is blank.
 */
fun String.checkNotEmpty(@StringRes message: Int): Boolean {
    if (isBlank()) {
        ToastUtils.showShort(message)
        return false
    }
    return true
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
 * 0.5, which is 28 px.
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

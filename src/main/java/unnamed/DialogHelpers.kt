/*
 * Small listener classes for dialogs: a shared dismiss-only button, a watcher that ties an
 * AlertDialog's OK button to its input text, and a DialogX button that finishes its activity.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

object DialogListeners {
    /** A button that only closes its dialog. */
    @JvmField
    val CANCEL = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}

/**
 * Keeps the dialog's OK button enabled only while the watched text is not blank.
 */
class ButtonEnableWatcher(private val dialog: AlertDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // getButton returns null until the dialog is shown, and the safe call then skips the
        // update. Text made only of spaces counts as blank. The button only changes on a text
        // change, so its first state is set by whoever shows the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = !s.isNullOrBlank()
    }
}

/**
 * A dialog button that leaves the screen; the dialog closes with it.
 */
class ExitListener(private val activity: Activity) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        activity.finish()
        // finish() only schedules the activity's close, and returning false lets DialogX dismiss
        // the dialog as usual.
        return false
    }
}

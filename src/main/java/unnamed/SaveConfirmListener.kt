/*
 * Handles the save button of the editor's exit dialog by running the save inside the VIP check for
 * the saveExcel feature.
 */
package unnamed

import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.solneto.exceleditor.ui.excel.ExcelActivity
import com.solneto.exceleditor.utils.ensureVipFeature

/**
 * "Save" of the editor's exit dialog: saves the document through the same VIP gate as the title
 * bar's save, and the editor closes once it is saved.
 */
class SaveConfirmListener(private val activity: ExcelActivity) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        activity.ensureVipFeature("saveExcel") {
            // Set before saveDoc, so the flag is already true whenever the save finishes.
            activity.finishAfterSave = true
            activity.saveDoc()
        }
        // Returning false lets the dialog close after the tap.
        return false
    }
}

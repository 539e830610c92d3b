package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.nfdata.excel.R;
import com.solneto.exceleditor.ui.excel.ExcelActivity;

public final class DocumentTitleListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final ci callback;

    public DocumentTitleListener(EditText editText, ci callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        EditText editText = this.editText;
        ci callback = this.callback;
        ExcelActivity.Starter starter = ExcelActivity.starter;
        y60.l(editText, "$tv");
        y60.l(callback, "$callback");
        String e = EditTextUtils.getText(editText);
        // The callback runs only after validation passes. It reads the text again rather than
        // reusing the value that was checked.
        if (EditTextUtils.validate(e, R.string.pls_type_document_title)) {
            dialog.dismiss();
            callback.invoke(EditTextUtils.getText(editText));
        }
    }
}

/*
 * Dialog button listener that accepts a typed document title only when checkNotEmpty approves it,
 * then closes the dialog and passes the title on.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.nfdata.excel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentTitleListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final Function1<String, Unit> callback;

    public DocumentTitleListener(EditText editText, Function1<String, Unit> callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String title = ViewExtKt.inputText(editText);
        // If checkNotEmpty rejects the text, which it is given with the pls_type_document_title
        // message, neither dismiss nor the callback runs. The callback receives the field's text
        // read again, not the title variable.
        if (ViewExtKt.checkNotEmpty(title, R.string.pls_type_document_title)) {
            dialog.dismiss();
            callback.invoke(ViewExtKt.inputText(editText));
        }
    }
}

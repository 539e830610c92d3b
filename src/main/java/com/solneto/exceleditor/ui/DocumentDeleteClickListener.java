/*
 * Confirms a document deletion. It closes the dialog that delivered the click, then runs a
 * DeleteDocumentAction for the chosen ExcelBean in a coroutine scoped to the bottom sheet dialog.
 */
package com.solneto.exceleditor.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solneto.exceleditor.db.entity.ExcelBean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DocumentDeleteClickListener implements DialogInterface.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final MyDocumentActivity myDocumentActivity;
    public final ExcelBean excelBean;

    public DocumentDeleteClickListener(BottomSheetDialog bottomSheetDialog, MyDocumentActivity myDocumentActivity, ExcelBean excelBean) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.myDocumentActivity = myDocumentActivity;
        this.excelBean = excelBean;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before the asynchronous delete starts, so it does not stay on
        // screen while the work runs.
        dialogInterface.dismiss();
        // Each click builds a new DeleteDocumentAction. Its scope comes from the bottom sheet's
        // lifecycle rather than the activity's, so the work is tied to that dialog's lifetime.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bottomSheetDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteDocumentAction(myDocumentActivity, excelBean).delete(continuation));
    }
}

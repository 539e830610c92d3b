/*
 * Runs account deletion after the user confirms a dialog, handing the dialog's text field to
 * SettingActivity.deleteAccount inside a coroutine.
 */
package com.solneto.exceleditor.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity settingActivity;
    public final EditText editText;

    public DeleteAccountClickListener(SettingActivity settingActivity, EditText editText) {
        this.settingActivity = settingActivity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The coroutine runs on the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed. onClick returns at once and never waits for the deletion to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingActivity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> settingActivity.deleteAccount(editText, continuation));
    }
}

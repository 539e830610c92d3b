/*
 * Dialog button handler that forwards a click to a DialogCallback as a copy action followed by a
 * close, then dismisses the dialog.
 */
package com.solneto.xbqsdk.core.crash;

import android.content.DialogInterface;

public final class CrashDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogFactory.DialogCallback callback;
    public final boolean dismissOnClick;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // A null callback is allowed; the click then only dismisses. onCopyClick always runs
        // before onClose.
        if(callback!=null){
            callback.onCopyClick();
            callback.onClose();
        }

        if(dismissOnClick){
            dialog.dismiss();
        }
    }

    public CrashDialogClickListener(DialogFactory.DialogCallback callback){
        this.callback = callback;
        // Only one constructor exists and it sets this to true, so every click dismisses the
        // dialog.
        dismissOnClick = true;
    }
}

/*
 * Builds and shows the dialog in one call and returns it, so the caller can dismiss it. The share
 * button hands the message text to a system chooser titled with the button text. The copy button's
 * click goes to CrashDialogClickListener together with the caller's callback.
 */
package com.solneto.xbqsdk.core.crash;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The crash screen's log dialog: the text, a share button and a copy button.
 */
public final class DialogFactory {
    public interface DialogCallback {
        void onCopyClick();

        void onClose();
    }

    /**
     * No-op implementations, so a caller overrides only the method it needs.
     */
    public static class DialogCallbackAdapter implements DialogCallback {
        @Override
        public void onCopyClick() {
        }

        @Override
        public void onClose() {
        }
    }

    private DialogFactory() {}

    public static AlertDialog showDialog(Context context, String title, String message, String shareText,
            String copyText, DialogCallback callback, float textSize) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(shareText, (d, which) -> context.startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message),
                        shareText)))
                .setPositiveButton(copyText, new CrashDialogClickListener(callback))
                .show();
        // The message view exists only after show(), so the text size is applied here; if the view
        // is not found, the default size stays.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextSize(textSize);
        }
        return dialog;
    }
}

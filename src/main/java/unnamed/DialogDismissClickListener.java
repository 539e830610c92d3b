/*
 * A click handler that dismisses the given dialog unless the activity is finishing, then calls
 * qb.j with the activity and sets its V flag to true.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.PictureSelectorActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
	public final PictureSelectorActivity activity;
	public final i00 dialog;

	public DialogDismissClickListener(PictureSelectorActivity activity, i00 dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		PictureSelectorActivity selectorActivity = activity;
		// This assignment compiles only because i00 is a Dialog subtype.
		Dialog dlg = dialog;

		int i = PictureSelectorActivity.a0;
		if (!selectorActivity.isFinishing()) {
			dlg.dismiss();
		}
		// This call and the flag update run whether or not the dialog was dismissed.
		qb.j(selectorActivity);
		selectorActivity.V = true;
	}
}

/*
 * Delivers activity results to listeners registered in the shared ResultCallbacks.pendingCallbacks
 * map, keyed by request code.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

public final class ActivityResultFragment extends Fragment {
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SparseArray<ActivityResultListener> map = ResultCallbacks.pendingCallbacks;
		ActivityResultListener callbackref = map.get(requestCode);
		if (callbackref != null) {
			callbackref.onResult(resultCode, data);
			// The entry is removed after delivery, so a later result with the same request code no
			// longer reaches this listener.
			map.remove(requestCode);
		}
	}
}

package unnamed;

import android.content.Intent;

public final class ResultOkListener implements ActivityResultListener {
    public final rh callback;

    public ResultOkListener(rh callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        rh callback = this.callback;
        y60.l(callback, "$callback");
        // -1 is Activity.RESULT_OK. A cancelled result or any other code never invokes the
        // callback.
        if (resultCode == -1) {
            callback.invoke();
        }
    }
}

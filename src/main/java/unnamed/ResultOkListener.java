package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultOkListener implements ActivityResultListener {
    public final Function0<Unit> callback;

    public ResultOkListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        // A cancelled result or any other code never invokes the callback.
        if (resultCode == Activity.RESULT_OK) {
            callback.invoke();
        }
    }
}

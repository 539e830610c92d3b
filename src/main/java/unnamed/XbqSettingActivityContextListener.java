/*
 * Injects XbqSettingActivity's dependencies when its context becomes available. It goes through
 * the object from generatedComponent(), used as a SettingActivityListener.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.setting.Hilt_XbqSettingActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity;

public final class XbqSettingActivityContextListener implements OnContextAvailableListener {
    public final Hilt_XbqSettingActivity activity;

    public XbqSettingActivityContextListener(Hilt_XbqSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag limits injection to one run. It is set before apply, so a repeated or
        // re-entrant context callback skips it.
        if (!activity.injected) {
            // apply receives the activity itself. Both casts throw ClassCastException if the
            // component or the activity is of another type.
            activity.injected = true;
            ((SettingActivityListener) activity.generatedComponent()).apply((XbqSettingActivity) activity);
        }
    }
}

/*
 * Injects OtherSettingActivity once its context is available. The component from get() must
 * implement OtherSettingActivityInjector, and the instance must be an OtherSettingActivity, or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_OtherSettingActivity;
import com.solneto.exceleditor.ui.OtherSettingActivity;

public final class OtherSettingActivityContextListener implements OnContextAvailableListener {
  public final Hilt_OtherSettingActivity activity;

  public OtherSettingActivityContextListener(Hilt_OtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag is set before injecting, so any nested callback does nothing.
      activity.injected = true;
      ((OtherSettingActivityInjector) activity.get()).injectOtherSettingActivity((OtherSettingActivity) activity);
    }
  }
}

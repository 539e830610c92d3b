/*
 * Hooks SettingActivity's dependency injection to the moment its context is available. It goes
 * through the injector that the activity's get() returns.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_SettingActivity;
import com.solneto.exceleditor.ui.SettingActivity;

public final class SettingActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SettingActivity activity;

  public SettingActivityContextListener(Hilt_SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Set ahead of the injection so a repeated callback finds it already raised.
      activity.injected = true;
      ((SettingActivityInjector) activity.get()).injectSettingActivity((SettingActivity) activity);
    }
  }
}

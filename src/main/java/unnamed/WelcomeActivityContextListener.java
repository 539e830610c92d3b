/*
 * Fills WelcomeActivity's injected fields when the context-available callback fires. It goes
 * through the injector from the activity's get() and is guarded by the activity's injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.Hilt_WelcomeActivity;
import com.solneto.exceleditor.WelcomeActivity;

public final class WelcomeActivityContextListener implements OnContextAvailableListener {
  public final Hilt_WelcomeActivity activity;

  public WelcomeActivityContextListener(Hilt_WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag is raised first, so only the first callback reaches the injector.
      activity.injected = true;
      ((WelcomeActivityInjector) activity.get()).injectWelcomeActivity((WelcomeActivity) activity);
    }
  }
}

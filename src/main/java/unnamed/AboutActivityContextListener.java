/*
 * Runs field injection for AboutActivity when its context first becomes available, through the
 * component that the activity's get() returns.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_AboutActivity;
import com.solneto.exceleditor.ui.AboutActivity;

public final class AboutActivityContextListener implements OnContextAvailableListener {
  public final Hilt_AboutActivity activity;

  public AboutActivityContextListener(Hilt_AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Set before injecting, so any later context callback skips injection.
      activity.injected = true;
      ((AboutActivityInjector) activity.get()).injectAboutActivity((AboutActivity) activity);
    }
  }
}

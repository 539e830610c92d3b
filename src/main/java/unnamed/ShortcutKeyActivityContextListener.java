/*
 * Injects ShortcutKeyActivity's dependencies when its context becomes available, through the
 * ShortcutKeyActivityInjector obtained from the activity's get().
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_ShortcutKeyActivity;
import com.solneto.exceleditor.ui.ShortcutKeyActivity;

public final class ShortcutKeyActivityContextListener implements OnContextAvailableListener {
  public final Hilt_ShortcutKeyActivity activity;

  public ShortcutKeyActivityContextListener(Hilt_ShortcutKeyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag goes up first. The casts below throw ClassCastException unless get() yields a
      // ShortcutKeyActivityInjector and the activity is a ShortcutKeyActivity.
      activity.injected = true;
      ((ShortcutKeyActivityInjector) activity.get()).injectShortcutKeyActivity((ShortcutKeyActivity) activity);
    }
  }
}

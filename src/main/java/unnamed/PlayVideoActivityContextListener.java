/*
 * Runs PlayVideoActivity's member injection from the context-available callback, at most once per
 * activity. The activity's injected flag guards the call, and the result of the activity's get()
 * must implement PlayVideoActivityInjector.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_PlayVideoActivity;
import com.solneto.exceleditor.ui.PlayVideoActivity;

public final class PlayVideoActivityContextListener implements OnContextAvailableListener {
  public final Hilt_PlayVideoActivity activity;

  public PlayVideoActivityContextListener(Hilt_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag is raised before the call, so a callback that arrives during injection skips it.
      activity.injected = true;
      ((PlayVideoActivityInjector) activity.get()).injectPlayVideoActivity((PlayVideoActivity) activity);
    }
  }
}

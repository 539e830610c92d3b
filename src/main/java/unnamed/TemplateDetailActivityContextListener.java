/*
 * Performs TemplateDetailActivity's member injection from its context-available callback, at most
 * once. It uses the TemplateDetailActivityInjector that the activity's get() provides.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_TemplateDetailActivity;
import com.solneto.exceleditor.ui.TemplateDetailActivity;

public final class TemplateDetailActivityContextListener implements OnContextAvailableListener {
  public final Hilt_TemplateDetailActivity activity;

  public TemplateDetailActivityContextListener(Hilt_TemplateDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Set before the injector runs, so the guard above already holds if the callback comes
      // again.
      activity.injected = true;
      ((TemplateDetailActivityInjector) activity.get()).injectTemplateDetailActivity((TemplateDetailActivity) activity);
    }
  }
}

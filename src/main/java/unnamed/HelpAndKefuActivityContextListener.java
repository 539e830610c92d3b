/*
 * Fills a HelpAndKefuActivity's injected fields when its context becomes available, passing the
 * activity to the injector that its get() returns.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_HelpAndKefuActivity;
import com.solneto.exceleditor.ui.HelpAndKefuActivity;

public final class HelpAndKefuActivityContextListener implements OnContextAvailableListener {
  public final Hilt_HelpAndKefuActivity activity;

  public HelpAndKefuActivityContextListener(Hilt_HelpAndKefuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Set first, so any later context callback skips injection; both casts throw unless the
      // object types match.
      activity.injected = true;
      ((HelpAndKefuActivityInjector) activity.get()).injectHelpAndKefuActivity((HelpAndKefuActivity) activity);
    }
  }
}

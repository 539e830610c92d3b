/*
 * Listens for LoginActivity's context and then injects it one time. The component from get() must
 * implement LoginActivityInjector, and the listener owns no state beyond the activity it was
 * given.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_LoginActivity;
import com.solneto.exceleditor.ui.LoginActivity;

public final class LoginActivityContextListener implements OnContextAvailableListener {
  public final Hilt_LoginActivity activity;

  public LoginActivityContextListener(Hilt_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Flag first, injection second, so nested callbacks skip the call.
      activity.injected = true;
      ((LoginActivityInjector) activity.get()).injectLoginActivity((LoginActivity) activity);
    }
  }
}

/*
 * Used by WelcomeActivityContextListener to hand the activity over for field injection.
 */
package unnamed;

import com.solneto.exceleditor.WelcomeActivity;

/**
 * Fills WelcomeActivity's @Inject fields; the app's component implements it.
 */
public interface WelcomeActivityInjector {
  void injectWelcomeActivity(WelcomeActivity activity);
}

/*
 * The type the context listener casts the component to.
 */
package unnamed;

import com.solneto.exceleditor.ui.LoginActivity;

/**
 * Fills LoginActivity's @Inject fields; the app's component implements it.
 */
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity activity);
}

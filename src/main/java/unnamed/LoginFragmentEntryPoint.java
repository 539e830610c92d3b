/*
 * One injection method for LoginFragment; it returns nothing.
 */
package unnamed;

import com.solneto.exceleditor.ui.LoginFragment;

/**
 * Fills LoginFragment's @Inject fields; the app's component implements it.
 */
public interface LoginFragmentEntryPoint {
  void inject(LoginFragment fragment);
}

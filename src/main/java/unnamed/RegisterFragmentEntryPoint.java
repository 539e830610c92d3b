/*
 * One method through which RegisterFragment's injected dependencies are filled.
 */
package unnamed;

import com.solneto.exceleditor.ui.RegisterFragment;

/**
 * Fills RegisterFragment's @Inject fields; the app's component implements it.
 */
public interface RegisterFragmentEntryPoint {
  void inject(RegisterFragment fragment);
}

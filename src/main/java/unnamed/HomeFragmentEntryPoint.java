/*
 * Declares the single injection call for HomeFragment.
 */
package unnamed;

import com.solneto.exceleditor.ui.HomeFragment;

/**
 * Fills HomeFragment's @Inject fields; the app's component implements it.
 */
public interface HomeFragmentEntryPoint {
  void inject(HomeFragment fragment);
}

/*
 * Declares the injection call for MineFragment.
 */
package unnamed;

import com.solneto.exceleditor.ui.MineFragment;

/**
 * Fills MineFragment's @Inject fields; the app's component implements it.
 */
public interface MineFragmentEntryPoint {
  void injectMineFragment(MineFragment fragment);
}

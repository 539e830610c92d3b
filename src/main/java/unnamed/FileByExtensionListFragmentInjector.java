/*
 * One injection method for the fragment; it returns nothing.
 */
package unnamed;

import com.solneto.exceleditor.ui.filechooser.FileByExtensionListFragment;

/**
 * Fills FileByExtensionListFragment's @Inject fields; the app's component implements it.
 */
public interface FileByExtensionListFragmentInjector {
  void inject(FileByExtensionListFragment fragment);
}

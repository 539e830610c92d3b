/*
 * A single injection call for this fragment that sets its fields in place.
 */
package unnamed;

import com.solneto.exceleditor.ui.filechooser.FileByContentResolverListFragment;

/**
 * Fills FileByContentResolverListFragment's @Inject fields; the app's component implements it.
 */
public interface FileByContentResolverListFragmentInjector {
  void inject(FileByContentResolverListFragment fragment);
}

/*
 * One method taking StorageFileFragment so that its dependencies can be filled.
 */
package unnamed;

import com.solneto.exceleditor.ui.filechooser.StorageFileFragment;

/**
 * Fills StorageFileFragment's @Inject fields; the app's component implements it.
 */
public interface StorageFileFragmentInjector {
  void inject(StorageFileFragment fragment);
}

/*
 * The type that the context listener casts the activity's component to.
 */
package unnamed;

import com.solneto.exceleditor.ui.filechooser.FileChooserActivity;

/**
 * Fills FileChooserActivity's @Inject fields; the app's component implements it.
 */
public interface FileChooserActivityInjector {
  void injectFileChooserActivity(FileChooserActivity activity);
}

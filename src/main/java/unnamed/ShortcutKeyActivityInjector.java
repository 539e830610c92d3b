/*
 * ShortcutKeyActivityContextListener calls this once with the activity to fill its injected
 * fields.
 */
package unnamed;

import com.solneto.exceleditor.ui.ShortcutKeyActivity;

/**
 * Fills ShortcutKeyActivity's @Inject fields; the app's component implements it.
 */
public interface ShortcutKeyActivityInjector {
  void injectShortcutKeyActivity(ShortcutKeyActivity activity);
}

/*
 * SettingActivityContextListener passes SettingActivity in here for field injection.
 */
package unnamed;

import com.solneto.exceleditor.ui.SettingActivity;

/**
 * Fills SettingActivity's @Inject fields; the app's component implements it.
 */
public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity activity);
}

/*
 * The type the context listener casts the activity's component to.
 */
package unnamed;

import com.solneto.exceleditor.ui.OtherSettingActivity;

/**
 * Fills OtherSettingActivity's @Inject fields; the app's component implements it.
 */
public interface OtherSettingActivityInjector {
  void injectOtherSettingActivity(OtherSettingActivity activity);
}

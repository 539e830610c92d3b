/*
 * Called from TemplateDetailActivityContextListener to hand the activity over for field injection.
 */
package unnamed;

import com.solneto.exceleditor.ui.TemplateDetailActivity;

/**
 * Fills TemplateDetailActivity's @Inject fields; the app's component implements it.
 */
public interface TemplateDetailActivityInjector {
  void injectTemplateDetailActivity(TemplateDetailActivity activity);
}

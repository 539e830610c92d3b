/*
 * AppComponent implements it with an empty body, since AboutActivity has nothing to fill.
 */
package unnamed;

import com.solneto.exceleditor.ui.AboutActivity;

/**
 * Fills AboutActivity's @Inject fields; the app's component implements it.
 */
public interface AboutActivityInjector {
  void injectAboutActivity(AboutActivity activity);
}

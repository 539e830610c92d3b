package unnamed;

import com.solneto.exceleditor.ui.HelpAndKefuActivity;

/**
 * Fills HelpAndKefuActivity's @Inject fields; the app's component implements it.
 */
public interface HelpAndKefuActivityInjector {
  void injectHelpAndKefuActivity(HelpAndKefuActivity activity);
}

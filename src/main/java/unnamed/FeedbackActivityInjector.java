/*
 * The type the context listener casts the component to before injecting.
 */
package unnamed;

import com.solneto.exceleditor.ui.FeedbackActivity;

/**
 * Fills FeedbackActivity's @Inject fields; the app's component implements it.
 */
public interface FeedbackActivityInjector {
  void injectFeedbackActivity(FeedbackActivity activity);
}

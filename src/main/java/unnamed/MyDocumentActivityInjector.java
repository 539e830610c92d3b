/*
 * The type the context listener casts the component to before injecting.
 */
package unnamed;

import com.solneto.exceleditor.ui.MyDocumentActivity;

/**
 * Fills MyDocumentActivity's @Inject fields; the app's component implements it.
 */
public interface MyDocumentActivityInjector {
  void injectMyDocumentActivity(MyDocumentActivity activity);
}

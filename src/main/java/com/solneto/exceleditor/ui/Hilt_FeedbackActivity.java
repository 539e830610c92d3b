/*
 * Base for a view-binding activity that holds one activity component manager, created on the first
 * get() call and shared by later calls, and that hands view models a Hilt factory built around the
 * default one.
 */
package com.solneto.exceleditor.ui;

public abstract class Hilt_FeedbackActivity<T extends androidx.viewbinding.ViewBinding> extends com.solneto.xbqsdk.component.activity.VBActivity<T> implements unnamed.Supplier {
  public volatile unnamed.ActivityComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  public boolean injected = false;

  public Hilt_FeedbackActivity() {
    super();
    // Registered during construction so the listener, which receives this activity, is in place
    // before the activity first has a context.
    this.addOnContextAvailableListener(new unnamed.FeedbackActivityContextListener(this));
  }

  @java.lang.Override
  public final java.lang.Object get() {
    // Lazily creates the component manager exactly once.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new unnamed.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @java.lang.Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return unnamed.HiltViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Gives the VIP pages their component on demand through get(); each subclass supplies inject().
 */
package com.solneto.xbqsdk.core.ui.product.vip;

/**
 * Base of XbqBaseVipActivity: builds the component lazily and exposes it through get(). The Hilt
 * base of each subclass injects it in inject(), which unnamed.XbqBaseVipActivityContextListener calls on
 * the first context.
 */
public abstract class Hilt_XbqBaseVipActivity extends androidx.appcompat.app.AppCompatActivity implements unnamed.Supplier {
  public volatile unnamed.ActivityComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  @java.lang.Override
  public final java.lang.Object get() {
    // Double-checked locking: volatile makes a manager built under the lock visible to other
    // threads, and the second check keeps two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new unnamed.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public abstract void inject();
}

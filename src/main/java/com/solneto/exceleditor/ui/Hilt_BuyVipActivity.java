/*
 * Base for the VIP purchase screen that injects it at most once: inject() sets the injected flag
 * first, then passes this screen to the component returned by the inherited get().
 */
package com.solneto.exceleditor.ui;

public abstract class Hilt_BuyVipActivity extends com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity {
  public boolean injected = false;

  public Hilt_BuyVipActivity() {
    super();
    this.addOnContextAvailableListener(new unnamed.XbqBaseVipActivityContextListener(this));
  }

  @java.lang.Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((unnamed.BuyVipEntryPoint) get()).inject((BuyVipActivity) this);
    }
  }
}

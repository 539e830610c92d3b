/*
 * A single injection method: it sets the given activity's fields in place and returns nothing.
 */
package unnamed;

import com.solneto.exceleditor.ui.BuyVipActivity;

/**
 * Fills BuyVipActivity's @Inject fields (its own and XbqBaseVipActivity's); the app's component
 * implements it.
 */
public interface BuyVipEntryPoint {
  void inject(BuyVipActivity activity);
}

/*
 * Ties the VIP activity's injection to the context-available callback. This listener keeps no flag
 * of its own, so every callback calls inject() again.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.product.vip.Hilt_XbqBaseVipActivity;

public final class XbqBaseVipActivityContextListener implements OnContextAvailableListener {
  public final Hilt_XbqBaseVipActivity activity;

  public XbqBaseVipActivityContextListener(Hilt_XbqBaseVipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}

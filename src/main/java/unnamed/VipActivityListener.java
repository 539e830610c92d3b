package unnamed;

import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;

/**
 * Callback that receives an XbqVipActivity instance to act on.
 */
public interface VipActivityListener {
    void apply(XbqVipActivity xbqVipActivity);
}

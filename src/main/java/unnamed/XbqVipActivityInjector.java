/*
 * Single method through which XbqVipActivity's dependencies are set.
 */
package unnamed;

import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;

/**
 * Fills XbqVipActivity's @Inject fields.
 */
public interface XbqVipActivityInjector {
    void injectXbqVipActivity(XbqVipActivity activity);
}

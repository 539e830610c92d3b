/*
 * Single-method callback that is handed a pay button fragment.
 */
package unnamed;

import com.solneto.xbqsdk.core.pay.XbqPayButtonFragment;

public interface PayButtonFragmentListener {
    void onPayButtonFragment(XbqPayButtonFragment it);
}

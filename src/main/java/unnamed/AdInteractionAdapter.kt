/*
 * Swaps the rendered ad view into the banner container; clicks and shows need no handling.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Puts a rendered banner ad into its banner view; a failed render leaves the view empty.
 */
class AdInteractionAdapter(private val bannerView: FrameLayout) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {}

    override fun onAdShow(view: View?, type: Int) {}

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        bannerView.removeAllViews()
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        // Clearing first keeps only the newest rendered ad in the container.
        bannerView.removeAllViews()
        bannerView.addView(view)
    }
}

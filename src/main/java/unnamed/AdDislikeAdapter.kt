/*
 * Clears the banner container when the user chooses a reason; showing or cancelling the dislike
 * dialog leaves the banner in place.
 */
package unnamed

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * Removes the banner ad when the user picks a "not interested" reason.
 */
class AdDislikeAdapter(private val bannerView: FrameLayout) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        bannerView.removeAllViews()
    }

    override fun onCancel() {}
}

/*
 * Connects the splash ad's callbacks to a suspended start-up. The ad is shown only after it has
 * rendered, and every ending path goes through finish, which resumes the continuation at most
 * once.
 */
package unnamed

import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Shows the splash ad in adContainer. Resumes the waiting start-up once: true when the shown ad
 * is closed, false when none loads or renders.
 */
class SplashAdLoadListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val adContainer: FrameLayout,
) : TTAdNative.CSJSplashAdListener {

    private fun finish(shown: Boolean) {
        // isActive is false once the continuation is resumed or cancelled. A second outcome, or
        // one after cancellation, is therefore dropped instead of resuming twice, which throws.
        if (continuation.isActive) continuation.resume(shown)
    }

    /**
     * Loading alone shows nothing; the ad is handled once it has rendered.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadFail(error: CSJAdError) {
        Log.e("SplashAdLoadListener", "splash load failed: ${error.code} ${error.msg}")
        finish(false)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {}
            override fun onSplashAdClick(ad: CSJSplashAd?) {}
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) = finish(true)
        })
        // The close listener is set before the view goes up. Emptying the container first leaves
        // the ad as its only child.
        adContainer.removeAllViews()
        adContainer.addView(ad.splashView)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
        Log.e("SplashAdLoadListener", "splash render failed: ${error.code} ${error.msg}")
        finish(false)
    }
}

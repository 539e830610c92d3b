/*
 * A FrameLayout that loads and shows one banner express ad from the bytedance ad SDK, sized to the
 * view's own width. load records the tag, the activity and the code id, but it starts a request
 * only when AdConfig enables csj banners and the SDK has finished initializing; later attach and
 * size-change events retry the request. requestAd skips when a load is running, the width is zero,
 * the code id is empty or an ad is already held. Detaching destroys the ad and clears it.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import unnamed.AdConfig
import unnamed.AdDislikeAdapter
import unnamed.AdInteractionAdapter
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 穿山甲banner布局
 *
 */
class TTBannerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * While this is non-null, requestAd does nothing, so at most one ad is held until detach
     * clears it.
     */
    var bannerAd: TTNativeExpressAd? = null

    private var adNative: TTAdNative? = null

    private var activityRef: WeakReference<Activity>? = null

    private var bannerTag = "bannerview"

    private var codeId = ""

    /**
     * Set before the SDK load call and cleared in every listener path, so a request in flight
     * blocks new ones.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Created lazily and only after SDK init succeeds; if init has not succeeded, it stays null
     * and the next call tries again.
     */
    private fun getAdNative(): TTAdNative? {
        if (adNative == null) {
            val adManager = if (TTAdSdk.isInitSuccess()) TTAdSdk.getAdManager() else null
            adNative = adManager?.createAdNative(context)
        }
        return adNative
    }

    /**
     * 加载广告
     *
     * @param prefix     前缀
     * @param activity 上下文
     */
    fun load(prefix: String, activity: Activity) {
        // The tag is stored even when the checks below fail, because attach and size-change events
        // use it for their acceptAd check.
        bannerTag = prefix + "_" + "banner"
        activityRef = WeakReference(activity)
        if (AdConfig.type == "csj" && AdConfig.showBanner && AdConfig.appId.isNotEmpty() && AdConfig.bannerCodeId.isNotEmpty() && TTAdSdk.isInitSuccess()) {
            if (AdConfig.acceptAd(prefix)) {
                // codeId stays empty until this branch runs, so attach and size events cannot
                // start a request before load has passed these checks.
                codeId = AdConfig.bannerCodeId
                requestAd()
            }
        }
    }

    private fun requestAd() {
        if (loading.get()) {
            return
        }
        // A zero width means the view has not been laid out yet; onSizeChanged retries once it has
        // a size.
        if (codeId.isEmpty() || width == 0 || bannerAd != null) {
            return
        }
        loading.set(true)
        // Converts the view width from px to dp
        val density = context.resources.displayMetrics.density
        // The px width is converted to dp and rounded, treating a density of zero or below as 1;
        // for example 1080 px at density 3 gives 360.5, which becomes 360.
        val expectWidth = (width / (if (density <= 0f) 1f else density) + 0.5f).toInt().toFloat()
        // The height keeps a 600:90 aspect ratio, so a 360 dp width asks for 54 dp.
        val expectHeight = 90 * expectWidth / 600
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expectWidth, expectHeight)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        getAdNative()?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("TTBannerView", "onError: $message")
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result clears the flag without storing an ad, so a later event can try
                // again.
                if (ads.isEmpty()) {
                    loading.set(false)
                    return
                }
                bannerAd = ads[0]
                val ad = bannerAd!!
                ad.setExpressInteractionListener(AdInteractionAdapter(this@TTBannerView))
                // The dislike callback is attached only if the activity behind the weak reference
                // has not been collected.
                activityRef?.get()?.let { activity ->
                    ad.setDislikeCallback(activity, AdDislikeAdapter(this@TTBannerView))
                }
                bannerAd?.render()
                loading.set(false)
                Log.d("TTBannerView", "onNativeExpressAdLoad: load success!")
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (width > 0 && AdConfig.acceptAd(bannerTag)) {
            requestAd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing bannerAd lets requestAd load a fresh ad after the view is reattached.
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Size changes retry the load because the first attempt may have skipped it at zero width.
        if (w > 0 && AdConfig.acceptAd(bannerTag)) {
            requestAd()
        }
    }
}

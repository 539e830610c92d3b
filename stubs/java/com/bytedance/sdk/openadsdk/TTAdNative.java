// Stand-in for the Pangle ad SDK's ad loader (see TTAdSdk): no ad is there, so every load reports error 20001.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public final class TTAdNative {
    public static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Ignores timeout, the SDK's wait in milliseconds for an ad, and fails inside this call.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad for " + slot.getCodeId()));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad for " + slot.getCodeId());
    }
}

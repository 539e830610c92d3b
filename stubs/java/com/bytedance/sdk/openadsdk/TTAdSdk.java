// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro, served by no registry here): see README, "Stand-ins".
// The SDK starts, and every ad load answers that no ad is there.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean initSuccess;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {}

    /**
     * Keeps only the config; the context, which the SDK needs to set itself up, is ignored.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers at once: started once init was called, failed otherwise. */
    public static void start(Callback callback) {
        initSuccess = config != null;
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "init was not called");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

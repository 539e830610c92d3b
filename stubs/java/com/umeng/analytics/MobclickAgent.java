// Stand-in for the Umeng analytics SDK's event API (see com.umeng.commonsdk.UMConfigure): a reported error goes to the log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) {}

    /**
     * Ignored: unlike Umeng's SDK, this installs no handler for uncaught exceptions.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {}

    public static void reportError(Context context, String error) {
        Log.i("MobclickAgent", "reportError " + error);
    }
}

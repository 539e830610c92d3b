// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common, served by no registry here): see README, "Stand-ins".
// It records the settings it is given in the log and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /**
     * Ignores deviceType and pushSecret, which Umeng's SDK uses.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {}

    public static void setProcessEvent(boolean enabled) {}
}

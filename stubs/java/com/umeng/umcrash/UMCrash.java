// Stand-in for the Umeng crash SDK (com.umeng.umsdk:apm; see com.umeng.commonsdk.UMConfigure): it reports nothing.
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {}

    /**
     * Drops the callback, which Umeng's SDK calls when it writes a crash report.
     */
    public static void registerUMCrashCallback(UMCrashCallback callback) {}
}

// Stand-in for the crash SDK inside Umeng's apm (com.umeng.umsdk:apm; see com.umeng.commonsdk.UMConfigure).
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();

    private CrashApi() {}

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the info, which the crash SDK adds to the crash reports it writes.
     */
    public void updateCustomInfo(Bundle info) {}
}

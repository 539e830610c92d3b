/*
 * Upper-cases the first character of a string; the two static fields are plain holders.
 */
package unnamed;

import android.content.Context;

/**
 * Helper of the crash screen's device header.
 */
public final class CrashReportHelper {
    public static CrashReportHelper instance;
    public static Context context;

    /** "xiaomi" gives "Xiaomi". */
    public String capitalize(String s) {
        // Both null and "" give "". Otherwise the rest stays as it is, so "abc def" gives "Abc
        // def".
        if (s == null || s.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}

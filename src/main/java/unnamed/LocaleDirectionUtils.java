/*
 * Reports whether the app's primary locale lays text out right to left, reading the locale from
 * the application resources obtained through Utils.getApp().
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class LocaleDirectionUtils {

    public static boolean isRtlLocale() {
        boolean isRtl;
        Resources resources = com.blankj.utilcode.util.Utils.getApp().getResources();
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale currentLocale = resources.getConfiguration().getLocales().get(0);
            isRtl = TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL;
        } else {
            Locale currentLocale = resources.getConfiguration().locale;
            isRtl = TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL;
        }
        return isRtl;
    }


}

/*
 * Maps Android permission names to the lowest API level at which each takes effect.
 * getPermissionSdk first asks isSpecialPermission whether the name belongs to the special set and
 * picks from that table. Otherwise it defers to getPermissionMinSdk for runtime permissions. Both
 * tables pass the name and each constant to nz.h in ordered else-if chains, so a name resolves to
 * the first branch that matches.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 权限工具类
 */
public final class PermissionUtils {

    /**
     * 获取权限生效的最低 SDK 版本
     */
    public static int getPermissionSdk(@NonNull String permission) {
        int sdkWhiteSpace = 0;
        if (isSpecialPermission(permission)) {
            // The special table runs from the highest level down; for example WRITE_SETTINGS gives
            // 23 and PACKAGE_USAGE_STATS gives 21.
            if (nz.h(permission, "android.permission.SCHEDULE_EXACT_ALARM")) {
                sdkWhiteSpace = 31;
            } else if (nz.h(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                sdkWhiteSpace = 30;
            } else if (nz.h(permission, "android.permission.REQUEST_INSTALL_PACKAGES") || nz.h(permission, "android.permission.PICTURE_IN_PICTURE")) {
                sdkWhiteSpace = 26;
            } else if (nz.h(permission, "android.permission.SYSTEM_ALERT_WINDOW") || nz.h(permission, "android.permission.WRITE_SETTINGS") || nz.h(permission, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") ||
                    nz.h(permission, "android.permission.ACCESS_NOTIFICATION_POLICY")) {
                sdkWhiteSpace = 23;
            } else if (nz.h(permission, "android.permission.PACKAGE_USAGE_STATS")) {
                sdkWhiteSpace = 21;
            } else if (nz.h(permission, "android.permission.NOTIFICATION_SERVICE")) {
                sdkWhiteSpace = 19;
            } else if (nz.h(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                sdkWhiteSpace = 18;
            } else {
                nz.h(permission, "android.permission.BIND_VPN_SERVICE");
                // Special names not matched by an earlier branch get 14.
                sdkWhiteSpace = 14;
            }
        } else {
            // Names outside the special set, including ones this class never lists, go to the
            // runtime table.
            sdkWhiteSpace = getPermissionMinSdk(permission);
        }
        return sdkWhiteSpace;
    }

    /**
     * 获取危险权限生效的最低 SDK 版本
     */
    public static int getPermissionMinSdk(@NonNull String permission) {
        // The runtime table also runs from the highest level down; for example BLUETOOTH_SCAN
        // returns 31 and READ_PHONE_NUMBERS returns 26.
        if (nz.h(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return 34;
        } else if (nz.h(permission, "android.permission.POST_NOTIFICATIONS") || nz.h(permission, "android.permission.NEARBY_WIFI_DEVICES") ||
                nz.h(permission, "android.permission.BODY_SENSORS_BACKGROUND") || nz.h(permission, "android.permission.READ_MEDIA_IMAGES") ||
                nz.h(permission, "android.permission.READ_MEDIA_VIDEO") || nz.h(permission, "android.permission.READ_MEDIA_AUDIO")) {
            return 33;
        } else if (nz.h(permission, "android.permission.BLUETOOTH_SCAN") || nz.h(permission, "android.permission.BLUETOOTH_CONNECT") ||
                nz.h(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
            return 31;
        } else if (nz.h(permission, "android.permission.ACCESS_BACKGROUND_LOCATION") || nz.h(permission, "android.permission.ACTIVITY_RECOGNITION") || nz.h(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            return 29;
        } else if (nz.h(permission, "android.permission.ACCEPT_HANDOVER")) {
            return 28;
        } else if (nz.h(permission, "android.permission.ANSWER_PHONE_CALLS") || nz.h(permission, "android.permission.READ_PHONE_NUMBERS")) {
            return 26;
        } else {
            // Every unlisted name, even an unknown or misspelled one, gets 23, so the method never
            // signals an unrecognised permission.
            return 23;
        }
    }

    /**
     * 是否是特殊权限
     */
    public static boolean isSpecialPermission(@NonNull String permission) {
        // Twelve names form the special set. A name added here also needs its own branch in
        // getPermissionSdk, or it falls to the final 14.
        return nz.h(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                nz.h(permission, "android.permission.REQUEST_INSTALL_PACKAGES") || nz.h(permission, "android.permission.SYSTEM_ALERT_WINDOW") ||
                nz.h(permission, "android.permission.WRITE_SETTINGS") || nz.h(permission, "android.permission.NOTIFICATION_SERVICE") ||
                nz.h(permission, "android.permission.PACKAGE_USAGE_STATS") || nz.h(permission, "android.permission.SCHEDULE_EXACT_ALARM") ||
                nz.h(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                || nz.h(permission, "android.permission.ACCESS_NOTIFICATION_POLICY")
                || nz.h(permission, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                || nz.h(permission, "android.permission.BIND_VPN_SERVICE") || nz.h(permission, "android.permission.PICTURE_IN_PICTURE");
    }

    /**
     * 权限组
     */
    public static final class PermissionGroups {

        /**
         * 读写存储权限
         */
        public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}

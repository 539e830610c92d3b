/*
 * Reads the running app's label, manifest meta-data and version code from PackageManager.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * App name, version and manifest meta-data of the running app.
 */
object MyUtil {
    /**
     * Gives the label resource's text, or the non-localized label when one is set.
     */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The <meta-data> value under key, as text; "" when the manifest has none.
     */
    @JvmStatic
    fun getMetaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""

    /**
     * PackageInfoCompat joins versionCodeMajor and versionCode on API 28 and later, and gives
     * plain versionCode before that.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}

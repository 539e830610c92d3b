/*
 * Helpers for sending the user off to grant permissions. They copy a permission array into a list,
 * pick the system settings intent that fits the requested permissions, and start an intent for a
 * result from a wrapped Activity. The intent is built first and then passed to startForResult
 * along with the caller's request code.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun permissionListOf(permissions: Array<String>): List<String> = permissions.toList()

/**
 * The system page where the permissions are granted: the battery-optimisation whitelist request
 * for REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, otherwise the app's details page.
 */
fun createPermissionSettingIntent(context: Context, permissions: List<String>): Intent {
    // Both settings actions read this package: URI to find this app.
    val uri = Uri.parse("package:${context.packageName}")
    return if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in permissions) {
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
    }
}

/**
 * Starts an activity for a result with a fixed request code, from the host's activity.
 */
object ActivityResultStarter {
    class ActivityHost(val activity: Activity)

    @JvmStatic
    fun startForResult(host: ActivityHost, intent: Intent, requestCode: Int) {
        host.activity.startActivityForResult(intent, requestCode)
    }
}

/*
 * Requests permissions through the activity's result registry without a lifecycle owner, so each
 * request unregisters itself when its result comes back. The handler is then told whether every
 * wanted permission is granted, checked again through PermissionChecks. Call permissions() before
 * setOnResult(), because setOnResult() starts the request at once.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for permissions the user has not granted yet and tells the handler whether all of them
 * are granted afterwards. All-files access (MANAGE_EXTERNAL_STORAGE) is granted on its settings
 * page from Android 11 on; before that it is asked for as reading and writing storage.
 */
class PermissionRequest(private val activity: Activity?) {
    /**
     * Empty by default. An empty list passes hasPermissions only if PermissionChecks treats
     * nothing as granted.
     */
    private var permissions: Array<String> = emptyArray()

    fun permissions(permissions: Array<String>): PermissionRequest {
        this.permissions = permissions
        return this
    }

    fun setOnResult(handler: PermissionResultHandler) {
        // With no activity, or one that is not a ComponentActivity, the method returns and the
        // handler is not called.
        val host = activity as? ComponentActivity ?: return
        val wanted = permissions.toList()
        // If everything is already granted, the handler gets true synchronously and nothing is
        // registered.
        if (PermissionChecks.hasPermissions(host, wanted)) {
            handler.onResult(true)
            return
        }
        // The identity hash keeps the keys of separate request objects apart within the same
        // registry.
        val key = "unnamed.PermissionRequest#" + System.identityHashCode(this)
        // This is a var so that done can unregister the launcher, which is assigned only after
        // register() returns. The result arrives later than that.
        var launcher: ActivityResultLauncher<*>? = null
        // The result value is ignored. The settings page's result code says nothing about the
        // grant, so the permissions are checked again.
        val done = { _: Any? ->
            launcher?.unregister()
            handler.onResult(PermissionChecks.hasPermissions(host, wanted))
        }
        // From Android 11, when all-files access is wanted, only its settings page opens. Any
        // other permissions in the list are still part of the final check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Manifest.permission.MANAGE_EXTERNAL_STORAGE in wanted) {
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + host.packageName)
            )
            host.activityResultRegistry
                .register(key, ActivityResultContracts.StartActivityForResult(), done)
                .also { launcher = it }
                .launch(intent)
        } else {
            // The launcher receives what runtimePermissions derives from the wanted list, not the
            // list itself.
            host.activityResultRegistry
                .register(key, ActivityResultContracts.RequestMultiplePermissions(), done)
                .also { launcher = it }
                .launch(PermissionChecks.runtimePermissions(wanted).toTypedArray())
        }
    }

    companion object {
        /**
         * Opens the system page where the user lets the app run in the background: the app's
         * details page in Settings.
         */
        @JvmStatic
        fun openBackgroundPermissionSetting(activity: Activity) {
            // Nothing is awaited, so the caller learns of any change only by checking again later.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
        }
    }
}

package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionRequest {
    companion object {
        /**
         * Opens the system page where the user lets the app run in the background: the app's
         * details page in Settings.
         */
        @JvmStatic
        fun openBackgroundPermissionSetting(activity: Activity) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
        }
    }
}

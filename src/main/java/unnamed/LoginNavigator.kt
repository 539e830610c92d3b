package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solneto.xbqsdk.XbqSdk

/**
 * Runs an action that needs a logged-in user: at once while the token is valid, otherwise after
 * the login screen (XbqSdk.loginActivityIntentFactory) has closed with RESULT_OK.
 */
object LoginNavigator {
    @JvmStatic
    fun runWithLogin(activity: Activity, action: () -> Unit) {
        if (UserSession.isTokenValid()) {
            action()
        } else {
            ResultCallbacks.startForResult(
                activity, XbqSdk.loginActivityIntentFactory(activity), ResultOkListener(action)
            )
        }
    }

    @JvmStatic
    fun runWithLogin(fragment: Fragment, action: () -> Unit) =
        runWithLogin(fragment.requireActivity(), action)
}

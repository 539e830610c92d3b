/*
 * Each call reuses the tagged fragment if the activity already has one. It takes the next request
 * code, stores the listener under it in pendingCallbacks, and starts the intent from that
 * fragment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * Starts an activity for a result and hands the result to a listener. The activity is started
 * from a headless ActivityResultFragment added to the host, which looks the listener up here by
 * its request code when the result arrives.
 */
object ResultCallbacks {
    private const val FRAGMENT_TAG = "unnamed.ActivityResultFragment"

    @JvmField
    val pendingCallbacks = SparseArray<ActivityResultListener>()

    private var nextRequestCode = 1

    @JvmStatic
    fun startForResult(activity: Activity, intent: Intent, listener: ActivityResultListener) {
        val fragmentManager = activity.fragmentManager
        var fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as ActivityResultFragment?
        if (fragment == null) {
            fragment = ActivityResultFragment()
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
            // Runs the add at once, so the fragment is attached before it starts the activity.
            fragmentManager.executePendingTransactions()
        }
        val requestCode = nextRequestCode
        // Codes cycle from 1 to 0xFFFF: from 0xFFFF, 0xFFFF % 0xFFFF + 1 gives 1, so 0 never
        // occurs. put replaces any listener still stored under a code that comes round again.
        nextRequestCode = nextRequestCode % 0xFFFF + 1
        pendingCallbacks.put(requestCode, listener)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startForResult(fragment: Fragment, intent: Intent, listener: ActivityResultListener) {
        startForResult(fragment.requireActivity(), intent, listener)
    }
}

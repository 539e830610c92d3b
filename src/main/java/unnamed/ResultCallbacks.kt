package unnamed

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * Starts an activity for a result and hands the result to a listener. The activity is started
 * from a headless ActivityResultFragment added to the calling activity, whose onActivityResult
 * looks the listener up here by request code.
 */
object ResultCallbacks {
    private const val FRAGMENT_TAG = "ActivityResultFragment"

    @JvmField
    val pendingCallbacks = SparseArray<ActivityResultListener>()

    private var lastRequestCode = 0

    @JvmStatic
    fun startForResult(activity: Activity, intent: Intent, listener: ActivityResultListener) {
        val fragmentManager = activity.fragmentManager
        val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as ActivityResultFragment?
            ?: ActivityResultFragment().also {
                fragmentManager.beginTransaction().add(it, FRAGMENT_TAG).commit()
                fragmentManager.executePendingTransactions()
            }
        val requestCode = ++lastRequestCode
        pendingCallbacks.put(requestCode, listener)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startForResult(fragment: Fragment, intent: Intent, listener: ActivityResultListener) =
        startForResult(fragment.requireActivity(), intent, listener)
}

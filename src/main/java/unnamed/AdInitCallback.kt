/*
 * Bridges the ad SDK's start callback to a suspended coroutine.
 */
package unnamed

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting start-up with whether the ad SDK started, once.
 */
class AdInitCallback(private val continuation: CancellableContinuation<Boolean>) : TTAdSdk.Callback {
    override fun success() {
        // isActive is false once the continuation has been resumed or cancelled, so a late or
        // second callback is dropped instead of resuming again.
        if (continuation.isActive) continuation.resume(true)
    }

    override fun fail(code: Int, msg: String?) {
        Log.e("AdInitCallback", "ad sdk start failed: $code $msg")
        if (continuation.isActive) continuation.resume(false)
    }
}

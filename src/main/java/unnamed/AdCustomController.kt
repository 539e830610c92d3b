/*
 * Each override answers false, so the SDK is told that none of these four may be read.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * Tells the ad SDK it may not read the location, phone state, Wi-Fi state or Android id.
 */
class AdCustomController : TTCustomController() {
    override fun isCanUseLocation() = false
    override fun isCanUsePhoneState() = false
    override fun isCanUseWifiState() = false
    override fun isCanUseAndroidId() = false
}

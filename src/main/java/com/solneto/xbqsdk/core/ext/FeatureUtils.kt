/*
 * Runs a callback only when the user may use a feature, and only after login. ensureFeature and
 * ensureFeatureInFragment wrap their check in LoginNavigator.runWithLogin. Inside it, the callback
 * runs at once if UserSession.canUseFeature passes, or else through consumeFreeTrial while trials
 * remain. Otherwise it runs after the VIP screen from XbqSdk.vipActivityIntentFactory, wrapped in
 * ResultOkListener. Trial uses are counted per where key in CacheHolder.storage.
 */
package com.solneto.xbqsdk.core.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import unnamed.CacheHolder
import unnamed.LoginNavigator
import unnamed.ResultCallbacks
import unnamed.ResultOkListener
import unnamed.UserSession

/**
 * 消耗一次试用次数。返回是否成功。
 */
fun consumeFreeTrial(where: String, callback: () -> Unit): Boolean {
    // 判断是否还有 FREE_TRIALS
    val trialsKey = UserSession.getSysConfigValue(SysConfigEnum.FREE_TRIALS).toInt()
    // FREE_TRIALS is the limit per key, and 0 or less disables trials; with a limit of 3, stored
    // counts 0, 1 and 2 each run the callback and store one more, and a count of 3 returns false.
    if (trialsKey > 0) {
        val cacheKey = "use_amount${where}"
        var cached: Any = 0
        val storage = CacheHolder.storage
        try {
            storage.load()
            val value = storage.cache[cacheKey]
            if (value != null) {
                cached = value
            }
        } catch (e: Exception) {
            // 读取失败时按 0 次处理
        }
        val amount = (cached as Number).toInt()
        if (amount < trialsKey) {
            // 更新已使用
            val storageToUpdate = CacheHolder.storage
            synchronized(storageToUpdate) {
                storageToUpdate.cache[cacheKey] = amount + 1
                storageToUpdate.save()
            }
            // 当成已经是VIP
            callback()
            return true
        }
    }
    return false
}

/**
 * 确保用户已经拥有该功能（有的功能需要VIP）。
 *
 * @param feature 目标功能ID
 * @param callback 回调函数
 */
fun Activity.ensureFeature(feature: String, where:String, callback: () -> Unit) {
    LoginNavigator.runWithLogin(this) {
        if (UserSession.canUseFeature(feature)) {
            callback()
        } else if (consumeFreeTrial(where, callback)) {
            // 试用期
        } else {
            ResultCallbacks.startForResult(this, XbqSdk.vipActivityIntentFactory(this, feature), ResultOkListener(callback))
        }
    }
}

fun Fragment.ensureFeatureInFragment(feature: String, callback: () -> Unit) {
    LoginNavigator.runWithLogin(this) {
        if (UserSession.canUseFeature(feature)) {
            callback()
        } else if (consumeFreeTrial("buyvip", callback)) {
            // 试用期
        } else {
            ResultCallbacks.startForResult(this, XbqSdk.vipActivityIntentFactory(requireContext(), feature), ResultOkListener(callback))
        }
    }
}

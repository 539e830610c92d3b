/*
 * Each request body fills these common fields when it is constructed.
 */
package com.solneto.xbqsdk.net.base

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.solneto.xbqsdk.XbqSdk

/**
 * Common fields of every request body: the market the app was published to (meta-data
 * UMENG_CHANNEL) and the SDK channel.
 */
open class BaseDto {
    /**
     * Reads the manifest again for every dto; without the meta-data entry the field is empty.
     */
    val appMarket: String = Utils.getApp().run {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL")
    } ?: ""

    val agencyChannel: String = XbqSdk.channel
}

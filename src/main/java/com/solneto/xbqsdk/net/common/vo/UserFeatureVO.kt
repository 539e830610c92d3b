package com.solneto.xbqsdk.net.common.vo

import com.blankj.utilcode.util.TimeUtils
import com.solneto.xbqsdk.XbqSdk
import java.sql.Timestamp

/** A feature the user bought, valid until expireTime. */
data class UserFeatureVO(
    val feature: String = "",
    val isValid: Boolean = false,
    val expireTime: Timestamp? = null,
) {
    /** One display line, e.g. "VIP 到期时间：2025-01-31". */
    fun formatSimpleFeature(): String =
        "${XbqSdk.featureDescriber(feature)} 到期时间：${expireTime?.let { TimeUtils.date2String(it, "yyyy-MM-dd") } ?: ""}"
}

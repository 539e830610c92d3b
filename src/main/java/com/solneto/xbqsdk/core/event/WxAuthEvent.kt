package com.solneto.xbqsdk.core.event

import androidx.annotation.Keep

/**
 * 微信授权事件
 */
@Keep
class WxAuthEvent(
        /**
         * 授权是否成功
         */
        val success: Boolean,

        /**
         * 授权失败语
         */
        val errMessage: String? = null,

        /**
         * 授权码
         */
        val code: String,

        /**
         * 请求参数
         */
        val state: String
)

/*
 * Registers the app with WeChat whenever this broadcast arrives, using the WX_APPID value from the
 * session config.
 */
package com.solneto.xbqcore.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import unnamed.UserSession

/**
 * WxAppRegister
 *
 * 收到广播时将应用注册到微信
 *
 */
class WxAppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // 将该app注册到微信
        val appId = UserSession.getSysConfigValue(SysConfigEnum.WX_APPID)
        // An empty app id skips registration, so nothing happens until the config holds one.
        if (appId.isNotEmpty()) {
            val wxapi = WXAPIFactory.createWXAPI(context, null)
            wxapi.registerApp(appId)
        }

    }
}

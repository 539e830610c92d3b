/*
 * Relays the WeChat SDK callback. onCreate builds an IWXAPI from the app id held in UserSession
 * and hands it the launching intent. The SDK then calls back onResp, which posts to EventBus and
 * finishes. onNewIntent repeats the hand-off for an instance that already exists, so it relies on
 * onCreate having set api first.
 */
package com.nfdata.excel.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solneto.xbqcore.pay.WxPayResultEvent
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession

/**
 * WeChat opens this page (<package>.wxapi.WXPayEntryActivity) with the result of a payment that
 * WxPayUtils sent. It posts the result as WxPayResultEvent, with the order number the request
 * carried in extData, and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, UserSession.getSysConfigValue(SysConfigEnum.WX_APPID))
        // handleIntent returns false when the SDK cannot handle the intent; finishing then keeps
        // this layout-less page from staying open.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the intent now being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses post an event. Success means errCode equals ERR_OK, so a cancelled or
        // failed payment posts false, and every other response type just finishes.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, (resp as PayResp).extData))
        }
        finish()
    }
}

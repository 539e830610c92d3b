/*
 * Starts WeChat app payments for products and follows each one until the server confirms the
 * order. As a lifecycle observer, ON_CREATE creates and registers the WeChat api and subscribes to
 * EventBus, and ON_DESTROY unsubscribes. confirmCommonProductOrder needs the api from ON_CREATE
 * before it runs. It has the server confirm the order, turns the returned payment data into a
 * PayReq and sends it to WeChat. A later successful WxPayResultEvent hands the order number to
 * OrderStatusFetcher together with the callback set through setPaySuccessCallback.
 */
package com.solneto.xbqcore.pay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.nfdata.excel.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.vo.ConfirmOrderVO
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import unnamed.UserSession
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class WxPayUtils(
    val context: Context,
    val commonApi: CommonApi,
    val orderStatusFetcher: OrderStatusFetcher
) : LifecycleObserver {
    /**
     * Read when a payment event arrives, so it must be set before then; while it is null, no
     * callback runs after polling.
     */
    private var onPaySuccessCallback: (() -> Unit)? = null
    private lateinit var api: IWXAPI

    /**
     * Reports which of Alipay and WeChat are installed, and the text is sent with the order; for
     * example, both installed gives 有支付宝；有微信。
     */
    private fun getPaydesc(): String {
        val sb = StringBuffer()
        if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            sb.append("有支付宝；")
        } else {
            sb.append("无支付宝；")
        }
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            sb.append("有微信。")
        } else {
            sb.append("无微信。")
        }
        return sb.toString()
    }

    /**
     * 商品购买
     */
    suspend fun confirmCommonProductOrder(vo: ProductVO) {
        val resp = commonApi.confirmOrder(
            ConfirmOrderDto(
                vo.sku, PayTypeEnum.WXPAY_APP, UserSession.getLoginInfo()!!.id.toString(),
                getPaydesc(),
                BigDecimal.ZERO, ""
            )
        )
        if (resp.success()) {
            // paymentData is JSON carrying the WeChat prepay fields, which are copied one to one
            // into the request.
            val orderVO = resp.data!! as ConfirmOrderVO
            val result =
                GsonUtils.fromJson(orderVO.paymentData, WxPayAppOrderResult::class.java)
            // 组装支付请求
            val request = PayReq()
            request.appId = result.appId
            request.partnerId = result.partnerId
            request.prepayId = result.prepayId
            request.packageValue = result.packageValue
            request.nonceStr = result.nonceStr
            request.timeStamp = result.timeStamp
            request.sign = result.sign
            // extData carries the order number along with the payment request.
            request.extData = orderVO.orderNo
            // 发送支付信息
            if (!api.sendReq(request)) {
                ToastUtils.showShort(R.string.pay_failed)
            }
        } else {
            ToastUtils.showShort(resp.message)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destory() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: WxPayResultEvent) {
        // 支付结果
        LogUtils.d(event)

        // Non-success events are only logged. A new MainScope coroutine is needed because
        // fetchOrderStatus suspends and this handler does not.
        if (event.isSuccess) {
            // 支付成功，定时查询订单状态
            MainScope().launch {
                val orderNo = event.orderNo
                orderStatusFetcher.fetchOrderStatus(orderNo, onPaySuccessCallback)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registToWx() {
        val appId = UserSession.getSysConfigValue(SysConfigEnum.WX_APPID)
        api = WXAPIFactory.createWXAPI(context, appId, false)
        api.registerApp(appId)

        EventBus.getDefault().register(this)
    }

    fun setPaySuccessCallback(callback: (() -> Unit)) {
        onPaySuccessCallback = callback
    }
}

/*
 * Runs an in-app Alipay purchase for one product. It asks the server to confirm an order, hands
 * the returned payment data to the Alipay SDK, and then either toasts a known failure status or
 * asks OrderStatusFetcher to check the order with the server. A success callback can be stored
 * through setPaySuccessCallback. It is read only when the status check starts, so it must be set
 * before confirmCommonProductOrder reaches that point.
 */
package com.solneto.xbqcore.pay

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.vo.ProductVO

import java.math.BigDecimal

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliPayUtils(
    val commonApi: CommonApi,
    val orderStatusFetcher: OrderStatusFetcher
) {

    /**
     * Builds a short label recording whether two payment apps, looked up by package name, are
     * installed; the label is sent as equipmentLabel with the order.
     */
    private fun getPaydesc(): String {
        val builder = StringBuffer()
        builder.run {
            append(
                if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    "有支付宝；"
                } else {
                    "无支付宝；"
                }
            )
            append(
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    "有微信。"
                } else {
                    "无微信。"
                }
            )
        }

        return builder.toString()
    }


    suspend fun confirmCommonProductOrder(
        vo: ProductVO,
        activity: Activity
    ) {
        // The order always uses the Alipay app pay type, a zero discount and an empty activity
        // code, and the device id comes from DeviceUtils.
        val response = commonApi.confirmOrder(
            dto = ConfirmOrderDto(
                productSku = vo.sku,
                payType = PayTypeEnum.ALIPAY_APP,
                equipmentId = DeviceUtils.getUniqueDeviceId(),
                equipmentLabel = getPaydesc(),
                discountAmount = BigDecimal.ZERO,
                activityCode = ""
            )
        )

        // On a server-side failure the server's message is toasted and the payment SDK is never
        // opened.
        if (!response.success()) {
            ToastUtils.showShort(response.message)
            return
        }

        val data = response.data!!
        val payTask = PayTask(activity)
        // payV2 blocks until the payment screen returns, so it runs on Dispatchers.IO. Afterwards
        // the function resumes on the caller's dispatcher, where the toasts are shown. The true
        // flag asks the SDK to show its loading indicator.
        val aliPayResult: AliPayResult = withContext(Dispatchers.IO) {
            val result: MutableMap<String, String> =
                payTask.payV2(data.paymentData, true)
            return@withContext AliPayResult(result)
        }

        val result: String = aliPayResult.result
        val resultStatus: String = aliPayResult.resultStatus
        // 已知的失败状态直接提示，其余情况查询订单状态确认支付结果
        when (resultStatus) {
            "其它" -> {
                ToastUtils.showShort("其它支付错误")
            }
            "6002" -> {
                ToastUtils.showShort(
                    "网络错误"
                )
            }
            "5000" -> {
                ToastUtils.showShort("重复请求")
            }
            "4000" -> {
                ToastUtils.showShort("订单支付失败")
            }
            "6001" -> {
                ToastUtils.showShort("用户取消")
            }
            else -> {
                // fetch order result
                orderStatusFetcher.fetchOrderStatus(data.orderNo, onPaySuccessCallback)
            }
        }
    }

    /**
     * Stays null until setPaySuccessCallback is called. Whatever value it holds when the status
     * check starts, null included, is the value passed to the fetcher.
     */
    private var onPaySuccessCallback: (() -> Unit)? = null
    fun setPaySuccessCallback(callback: () -> Unit) {
        this.onPaySuccessCallback = callback
    }

}

/*
 * onCreate wires one OrderStatusFetcher into both pay helpers and registers the same success
 * callback on each, so commonApi must already be injected when it runs. purchaseProduct works only
 * after onCreate, and onDestroy cancels the shared fetcher.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.xbqcore.pay.AliPayUtils
import com.solneto.xbqcore.pay.OrderStatusFetcher
import com.solneto.xbqcore.pay.WxPayUtils
import com.solneto.xbqsdk.net.common.vo.ProductVO
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Base of the VIP purchase pages. The page is opened for the feature in the "feature" extra,
 * which is also the type of the products it lists. purchaseProduct orders the product on the
 * server and pays with Alipay or WeChat Pay; once the server reports the order paid (the
 * features are then reloaded), the page ends with RESULT_OK, which the gate that opened it waits
 * for.
 */
abstract class XbqBaseVipActivity : Hilt_XbqBaseVipActivity() {

    @Inject
    lateinit var commonApi: CommonApi

    /**
     * Read from the intent on every access; null when the extra is absent.
     */
    val productType: String?
        get() = intent.getStringExtra("feature")

    /**
     * lateinit, so reading it before onCreate throws.
     */
    lateinit var orderStatusFetcher: OrderStatusFetcher
    private lateinit var aliPayUtils: AliPayUtils
    private lateinit var wxPayUtils: WxPayUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderStatusFetcher = OrderStatusFetcher(commonApi, this)
        aliPayUtils = AliPayUtils(commonApi, orderStatusFetcher)
        // The same callback serves both providers, so a confirmed payment through either ends the
        // page in the same way.
        aliPayUtils.setPaySuccessCallback(::onPaySuccess)
        wxPayUtils = WxPayUtils(this, commonApi, orderStatusFetcher)
        wxPayUtils.setPaySuccessCallback(::onPaySuccess)
        lifecycle.addObserver(wxPayUtils)
    }

    fun purchaseProduct(product: ProductVO, payType: PayTypeEnum) {
        // Runs in lifecycleScope, so leaving the page cancels an order request still in progress.
        lifecycleScope.launch {
            when (payType) {
                PayTypeEnum.ALIPAY_APP -> aliPayUtils.confirmCommonProductOrder(product, this@XbqBaseVipActivity)
                PayTypeEnum.WXPAY_APP -> wxPayUtils.confirmCommonProductOrder(product)
            }
        }
    }

    private fun onPaySuccess() {
        // Set before finish() so the caller that waits for the result receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // stops a running poll of the order status
        orderStatusFetcher.cancel()
        super.onDestroy()
    }
}

package com.solneto.xbqcore.pay

/**
 * The WeChat app-pay order the server returns as paymentData (JSON), the fields of a PayReq.
 */
data class WxPayAppOrderResult(
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val packageValue: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val sign: String = "",
)

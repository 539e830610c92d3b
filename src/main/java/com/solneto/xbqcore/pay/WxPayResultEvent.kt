package com.solneto.xbqcore.pay

/**
 * WeChat's answer to a payment request (posted by WXPayEntryActivity); orderNo is the request's
 * extData.
 */
data class WxPayResultEvent(val isSuccess: Boolean, val orderNo: String)

/*
 * Order replies: the products for sale, a new order's number and pay data, and an order's status.
 */
package com.solneto.xbqsdk.net.common.vo

import com.solneto.xbqcore.constants.PayStatusEnum
import java.math.BigDecimal

data class ProductVO(
    val sku: String = "",
    val name: String = "",
    val description: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val oldPrice: BigDecimal = BigDecimal.ZERO,
)

/** paymentData: the pay SDK's order string (Alipay) or its JSON order (WeChat). */
data class ConfirmOrderVO(val orderNo: String = "", val paymentData: String = "")

/**
 * payStatus is null when the reply lacks it.
 */
data class OrderVO(val payStatus: PayStatusEnum? = null)

/*
 * Field-less enums: each value carries only its name and ordinal.
 */
package com.solneto.xbqcore.constants

enum class PayTypeEnum { ALIPAY_APP, WXPAY_APP }

/** NOTPAY: confirmed and not (yet) paid. */
enum class PayStatusEnum { NOTPAY, PAID, CLOSED, REFUNDED }

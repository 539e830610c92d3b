/*
 * Request bodies of the common API. Each inherits appMarket and agencyChannel from BaseDto, so
 * those two fields travel with every request.
 */
package com.solneto.xbqsdk.net.common.dto

import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqsdk.net.base.BaseDto
import java.math.BigDecimal

/** Body of login, register and register_login. */
data class RegisterUserDto(val userName: String, val password: String) : BaseDto()

data class AddFeedbackDto(val title: String, val content: String, val phone: String) : BaseDto()

/** text: what the user typed to confirm the deletion. */
data class DeleteUserBySelfDto(val text: String) : BaseDto()

/**
 * Lists the products of one type; on the VIP page that type is the page's feature.
 */
data class ProductListDto(val productType: String) : BaseDto()

/**
 * payType chooses Alipay or WeChat; discountAmount is a BigDecimal, so the amount carries no
 * binary rounding.
 */
data class ConfirmOrderDto(
    val productSku: String,
    val payType: PayTypeEnum,
    val equipmentId: String,
    val equipmentLabel: String,
    val discountAmount: BigDecimal,
    val activityCode: String,
) : BaseDto()

data class OrderStatusDto(val orderNo: String) : BaseDto()

// Bodies of endpoints the app declares but never calls; no fields are known.
class SendSmsCodeDto : BaseDto()

class RegisterBySmsCodeDto : BaseDto()

class ChangePasswordDto : BaseDto()

class IsCityFreeDto : BaseDto()

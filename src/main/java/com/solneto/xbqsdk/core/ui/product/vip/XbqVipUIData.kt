package com.solneto.xbqsdk.core.ui.product.vip

import java.io.Serializable

/**
 * What the VIP page is opened for: the feature to unlock and the page title.
 */
data class XbqVipUIData(val feature: String, val title: String) : Serializable

package com.solneto.xbqsdk.core.ui.product.vip

import androidx.appcompat.app.AppCompatActivity

/**
 * The VIP page XbqSdk.vipActivityIntentFactory opens unless the app sets its own; MyApp sets
 * BuyVipActivity.
 */
open class XbqVipActivity : AppCompatActivity()

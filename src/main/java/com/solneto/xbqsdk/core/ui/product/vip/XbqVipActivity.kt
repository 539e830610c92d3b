package com.solneto.xbqsdk.core.ui.product.vip

import androidx.appcompat.app.AppCompatActivity

/**
 * The SDK's default VIP page, the default of XbqSdk.vipActivityIntentFactory. This app sets that
 * factory to its own BuyVipActivity (MyApp), so nothing starts this page.
 */
open class XbqVipActivity : AppCompatActivity()

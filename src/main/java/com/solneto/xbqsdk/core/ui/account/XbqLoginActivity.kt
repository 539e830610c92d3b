package com.solneto.xbqsdk.core.ui.account

import androidx.appcompat.app.AppCompatActivity

/**
 * The SDK's default login page, the default of XbqSdk.loginActivityIntentFactory. This app sets
 * that factory to its own LoginActivity (MyApp), so nothing starts this page.
 */
open class XbqLoginActivity : AppCompatActivity()

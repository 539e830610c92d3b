package com.solneto.xbqsdk.core.ui.account

import androidx.appcompat.app.AppCompatActivity

/**
 * The login page XbqSdk.loginActivityIntentFactory opens unless the app sets its own; MyApp sets
 * LoginActivity.
 */
open class XbqLoginActivity : AppCompatActivity()

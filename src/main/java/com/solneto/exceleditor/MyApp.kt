/*
 * Configures XbqSdk at application start-up, after the parent application's own setup has run. It
 * sets the channel, the server and document addresses, and turns off the SDK's privacy dialog. It
 * also supplies callbacks the SDK uses to describe features and to build intents for the login,
 * main and VIP screens.
 */
package com.solneto.exceleditor

import android.content.Intent
import com.solneto.exceleditor.ui.BuyVipActivity
import com.solneto.exceleditor.ui.LoginActivity
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.xbqsdk.XbqSdk
import dagger.hilt.android.HiltAndroidApp
import unnamed.MainApplication

@HiltAndroidApp
class MyApp : MainApplication() {

    override fun onCreate() {
        super.onCreate()
        XbqSdk.channel = "EXCEL_EDITOR"
        XbqSdk.appKey = "https://api.app-backend.example"
        XbqSdk.apiBaseUrl = "service/api/"
        XbqSdk.privacyUrl = "https://api.app-backend.example/static/privacy/excel_editor.html"
        XbqSdk.userAgreementUrl = "https://api.app-backend.example/static/useragreement/excel_editor.html"
        XbqSdk.privacyDialogEnabled = false
        XbqSdk.apiVersion = "1"
        // Maps a feature name to its FeatureEnum description. A name that matches no constant
        // comes back unchanged.
        XbqSdk.featureDescriber = { name ->
            FeatureEnum.values().find { it.name == name }?.desc ?: name
        }
        XbqSdk.loginActivityIntentFactory = { Intent(it, LoginActivity::class.java) }
        XbqSdk.mainIntentFactory = { Intent(it, MainActivity::class.java) }
        XbqSdk.vipActivityIntentFactory = { context, feature ->
            Intent(context, BuyVipActivity::class.java).apply {
                putExtra("feature", feature)
            }
        }
    }
}

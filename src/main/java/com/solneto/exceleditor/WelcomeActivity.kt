/*
 * Runs the launch sequence once the user accepts the privacy agreement. It checks the stored
 * login, loads remote configs and starts the ad SDK from them. It may then show a splash ad before
 * routing to the intro or the main screen. afterPrivacy does all of this in one coroutine, and
 * each suspendCancellableCoroutine block waits until its callback object resumes the continuation.
 * As a result the ad SDK is started before a splash ad is requested, and navigation waits for the
 * splash step. AdConfig and UserSession hold the state these steps fill and read.
 */
package com.solneto.exceleditor

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solneto.exceleditor.bean.event.LoginInOtherDeviceEvent
import com.solneto.exceleditor.databinding.ActivityWelcomeBinding
import com.solneto.xbqsdk.core.ext.requirePrivacyAgreement
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AdCustomController
import unnamed.AdInitCallback
import unnamed.AdSwitch
import unnamed.LoginNavigator
import unnamed.SplashAdLoadListener
import unnamed.UserRepository
import unnamed.UserSession

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity<ActivityWelcomeBinding>() {

    companion object {
        const val initialCode = 0
    }

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = applicationInfo.loadLabel(packageManager)
        // afterPrivacy is called only from this callback, so all start-up work below waits on the
        // agreement.
        requirePrivacyAgreement {
            afterPrivacy()
        }
    }

    private fun afterPrivacy() {
        launch {
            // The response is used only to test for a refusal; configs are loaded afterwards
            // whatever the outcome.
            val response: DataResponse<*> = userRepository.loadUserInfo()
            // A stored, unexpired login that the server refuses was replaced by a login on another
            // device: the session ends, and Main tells the user once it is up.
            if (userRepository.isRefusal(response) && UserSession.isStoredTokenUnexpired()) {
                UserSession.logout()
                EventBus.getDefault().postSticky(LoginInOtherDeviceEvent())
            }
            userRepository.loadConfigs()

            val context = applicationContext
            val configs = UserSession.getConfigs()
            // Suspends until AdInitCallback resumes the continuation; the Boolean it resumes with
            // is not used, so start-up continues either way.
            suspendCancellableCoroutine<Boolean> { continuation ->
                // "key=value" pairs separated by half- or full-width commas
                val adConfigText = configs["ad_config"]
                (adConfigText ?: "").split(",", "，")
                    .map { it.split("=") }
                    .filter { it.size == 2 }
                    .forEach { AdConfig.codeIds[it[0]] = it[1] }
                val codeIds = AdConfig.codeIds
                // Missing keys fall back to "csj" for the type and empty strings for the ids, and
                // the splash step treats an empty id as not configured.
                AdConfig.type = codeIds["type"] ?: "csj"
                AdConfig.appId = codeIds["app"] ?: ""
                AdConfig.splashCodeId = codeIds["kp"] ?: ""
                AdConfig.bannerCodeId = codeIds["banner"] ?: ""

                val adShowConfigText = configs["ad_show_config"]
                (adShowConfigText ?: "").split(",", "，")
                    .map { it.split("=") }
                    .filter { it.size == 2 }
                    .forEach { AdConfig.showConfig[it[0]] = "1" == it[1] }
                val showConfig = AdConfig.showConfig
                AdConfig.showSplash = showConfig["kp"] ?: false
                AdConfig.showBanner = showConfig["banner"] ?: false

                val appContext = context.applicationContext
                val config = TTAdConfig.Builder()
                    .appId(AdConfig.appId)
                    .appName(appContext.applicationInfo.loadLabel(appContext.packageManager).toString())
                    .useMediation(false)
                    .themeStatus(0)
                    .supportMultiProcess(false)
                    .customController(AdCustomController())
                    .build()
                TTAdSdk.init(context, config)
                // init registers the config and start launches the SDK; AdInitCallback holds the
                // continuation, so the coroutine resumes from it.
                TTAdSdk.start(AdInitCallback(continuation))
            }

            val activity = this@WelcomeActivity
            val adContainer = activity.binding.adView
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (AdSwitch.enabled) {
                    if (AdConfig.showSplash && AdConfig.appId.isNotEmpty() && AdConfig.splashCodeId.isNotEmpty()) {
                        val builder = AdSlot.Builder().setCodeId(AdConfig.splashCodeId)
                        val widthPixels = activity.applicationContext.resources.displayMetrics.widthPixels
                        val heightPixels = activity.applicationContext.resources.displayMetrics.heightPixels.toFloat()
                        val statusBarHeightId = activity.applicationContext.resources
                            .getIdentifier("status_bar_height", "dimen", "android")
                        // Full screen height including the status bar
                        val slot = builder.setImageAcceptedSize(
                            widthPixels,
                            (heightPixels + if (statusBarHeightId > 0)
                                activity.applicationContext.resources.getDimensionPixelSize(statusBarHeightId).toFloat()
                            else 0f).toInt()
                        ).build()
                        // 3500 is passed as the load timeout in milliseconds; SplashAdLoadListener
                        // holds the continuation and the container the ad is shown in.
                        TTAdSdk.getAdManager().createAdNative(activity)
                            .loadSplashAd(slot, SplashAdLoadListener(continuation, adContainer), 3500)
                    } else {
                        continuation.resume(false)
                    }
                } else {
                    continuation.resume(false)
                }
            }

            LoginNavigator.navigate(activity) {
                // The flag is stored before the intro starts, so the intro is shown on the first
                // pass only and later launches go straight to MainActivity.
                if (!SPUtils.getInstance("").getBoolean("app_intro_showed", false)) {
                    SPUtils.getInstance("").put("app_intro_showed", true)
                    ActivityUtils.startActivity(AppIntroActivity::class.java)
                } else {
                    ActivityUtils.startActivity(MainActivity::class.java)
                }
                // The welcome screen finishes after the next screen is started, so going back does
                // not return to it.
                activity.finish()
            }
        }
    }
}

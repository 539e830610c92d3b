/*
 * Keeps SDK-wide settings in a singleton that the host app fills in before any screen is opened.
 * Most entries are Intent-factory lambdas that can be swapped out. The defaults build Intents for
 * the login, VIP, privacy-policy and user-agreement screens. The privacy and agreement factories
 * read privacyUrl and userAgreementUrl only when called, so those URLs can be set after startup.
 * Building those page URLs reads app, so app must be assigned before any page is opened.
 */
package com.solneto.xbqsdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipUIData
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment
import unnamed.MyUtil
import unnamed.UrlUtil

object XbqSdk {

    /**
     * lateinit, so reading it before the host assigns it throws
     * UninitializedPropertyAccessException; getApplication and url depend on it.
     */
    @JvmStatic
    lateinit var app: Application

    @JvmField
    var appKey: String = ""

    @JvmField
    var apiVersion: String = "1"

    @JvmField
    var apiBaseUrl = ""

    @JvmField
    var channel: String = ""

    /**
     * Null by default, so callers must handle the case where no main-screen Intent is supplied.
     */
    @JvmField
    var mainIntentFactory: ((Context) -> Intent)? = null

    /**
     * The default login Intent sets both flags to false; replace this lambda to change them.
     */
    @JvmField
    var loginActivityIntentFactory: (Context) -> Intent = { context ->
        Intent(context, XbqLoginActivity::class.java).apply {
            putExtra("canReturnBack", false)
            putExtra("showOtherLoginType", false)
        }
    }

    @JvmField
    var privacyUrl: String = ""

    @JvmField
    var userAgreementUrl: String = ""

    /**
     * 根据特性返回对应文案
     */
    @JvmField
    var featureDescriber: (String) -> String = { feature ->
        feature
    }

    /**
     * The default wraps the feature with a fixed title and sends it twice, once as a plain string
     * and once inside the UI data object.
     */
    @JvmField
    var vipActivityIntentFactory: (Context, String) -> Intent = { context, feature ->
        XbqVipUIData(
            feature,
            "解锁VIP特权"
        ).let {
            Intent(context, XbqVipActivity::class.java).apply {
                putExtra("feature", it.feature)
                putExtra("vipUiData", it)
            }
        }
    }

    /**
     * 隐私政策页面
     */
    @JvmField
    var privacyIntentFactory: (Context) -> Intent = { context ->
        url(context, "隐私政策", privacyUrl)
    }

    /**
     * 用户协议页面
     */
    @JvmField
    var userAgreementIntentFactory: (Context) -> Intent = { context ->
        url(context, "用户协议", userAgreementUrl)
    }

    /**
     * 是否启用默认的弹窗，默认启用
     */
    @JvmField
    var privacyDialogEnabled = true

    /**
     * 显示隐私政策弹窗
     */
    @JvmField
    var showPrivacyDialogImpl: (FragmentActivity, onAgree: () -> Unit, onReject: () -> Unit) -> Unit =
        { activity,
          onAgree,
          onReject ->
            PrivacyDialogFragment().apply {
                // Not cancelable, so back and outside taps cannot dismiss it; the user must choose
                // agree or reject.
                isCancelable = false
                this.onAgree = onAgree
                this.onReject = onReject
            }.show(activity.supportFragmentManager, "privacy_dialog")
        }

    @JvmStatic
    fun getApplication(): Application {
        return app
    }

    @JvmStatic
    fun openPrivacyPage(context: Context) {
        context.startActivity(
            privacyIntentFactory(context).apply {
                // Assignment replaces any flags the factory set; NEW_TASK lets a non-Activity
                // context such as the Application start the page.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    @JvmStatic
    fun openUserAgreementPage(context: Context) {
        context.startActivity(
            userAgreementIntentFactory(context).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    /**
     * Appends app name, company, QQ, package, channel and version code from the manifest metadata
     * as query parameters. Only the name and company are URL-encoded. Because "?" is always added,
     * the base URL should carry no query of its own.
     */
    @JvmStatic
    private fun url(context: Context, title: String, url: String): Intent {
        return Intent(context, XbqWebviewActivity::class.java).apply {
            putExtra("title", title)
            putExtra(
                "url",
                "$url?n=${UrlUtil.encode(
                    MyUtil.getAppName(
                        this@XbqSdk.getApplication()
                    )
                )}&gs=${UrlUtil.encode(
                    MyUtil.getMetaData(
                        this@XbqSdk.getApplication(),
                        "COMPANY"
                    )
                )}&qq=${MyUtil.getMetaData(
                    this@XbqSdk.getApplication(),
                    "QQ"
                )}&pkg=${this@XbqSdk.getApplication().packageName}&market=${MyUtil.getMetaData(
                    this@XbqSdk.getApplication(),
                    "UMENG_CHANNEL"
                )}&version=${MyUtil.getVersionCode(
                    this@XbqSdk.getApplication()
                )}"
            )
        }
    }

}

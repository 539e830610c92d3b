/*
 * Records privacy-policy consent and starts logging, DialogX, Umeng analytics and crash reporting
 * only once consent exists. requirePrivacyAgreement reads the flag from the SharedPreferences file
 * named after packageName. If the flag is set, agreePrivacy runs again, rewriting the flag and
 * repeating every init, and then onAgree is called. Otherwise XbqSdk.showPrivacyDialogImpl shows
 * the dialog: accepting does the same, and declining finishes the activity.
 */
package com.solneto.xbqsdk.core.ext

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.DialogX
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.solneto.xbqsdk.XbqSdk
import unnamed.MyUtil
import unnamed.RetrofitProvider

/**
 * 同意了隐私政策
 */
fun FragmentActivity.agreePrivacy() {
    // commit = true writes synchronously, so the flag is stored before any SDK below is started.
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit(commit = true) {
        putBoolean("IS_AGREE_PRIVACY", true)
    }

    // 日志配置：全局标签为 "lhp"，开关读取自 "logConfig"
    LogUtils.getConfig().apply {
        setGlobalTag("lhp")
        setBorderSwitch(false)
        setLogSwitch(SPUtils.getInstance("logConfig").getBoolean("enableLog", true))
        // Logging to file defaults to XbqSdk.privacyDialogEnabled when logConfig has no
        // enableLog2File entry.
        setLog2FileSwitch(SPUtils.getInstance("logConfig").getBoolean("enableLog2File", XbqSdk.privacyDialogEnabled))
    }

    DialogX.init(applicationContext)

    with(applicationContext) {
        val appContext = applicationContext
        val key = MyUtil.getMetaData(this, "UMENG_APPKEY")
        val channel = MyUtil.getMetaData(this, "UMENG_CHANNEL")
        // A channel read as "360" is passed to Umeng as "q360", and other values go through
        // unchanged.
        UMConfigure.init(appContext, key, if ("360" == channel) "q360" else channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
    UMConfigure.setLogEnabled(XbqSdk.privacyDialogEnabled)
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    MobclickAgent.setCatchUncaughtExceptions(true)
    UMConfigure.setProcessEvent(true)
    val customInfo = Bundle()
    // 设置是否调用默认的异常处理回调，true表示调用，false表示不调用。注意如果不调用，监听不到java的未捕获异常
    customInfo.putBoolean("mCallNativeDefaultHandler", true)
    CrashApi.getInstance().updateCustomInfo(customInfo)
    UMCrash.registerUMCrashCallback(RetrofitProvider())

}

/**
 * 同意隐私政策调用 onAgree
 */
fun FragmentActivity.requirePrivacyAgreement(onAgree: () -> Unit) {
    val agreePrivacy = getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("IS_AGREE_PRIVACY", false)
    if (agreePrivacy) {
        agreePrivacy()
        onAgree.invoke()
    } else {
        XbqSdk.showPrivacyDialogImpl(this@requirePrivacyAgreement, {
            agreePrivacy()
            onAgree.invoke()
        }, {
            // 用户拒绝将退出APP
            finish()
        })
    }
}

/*
 * Builds a one-screen diagnostic report about the device, the installed app and its WeChat setup,
 * shows it in tvInfo, and lets the user copy it or leave. All the work happens once in onCreate.
 * The status bar is set up through ImmersionBar first. A StringBuilder then collects display
 * metrics, app identity, signing fingerprints, WeChat integration status and the session's
 * configs, and its text is assigned before the buttons are wired.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import com.nfdata.excel.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqcore.databinding.ActivityDevInfoBinding
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.net.base.BaseDto
import java.util.Locale
import unnamed.ClipboardUtil
import unnamed.MyUtil
import unnamed.UserSession
import unnamed.WXUtils
import unnamed.onClick

class DevInfoActivity : VBActivity<ActivityDevInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(this)
        // The layout's status bar view is registered before init() applies the settings.
        bar.statusBarView(R.id.statusbar)
        bar.init()
        val tvInfo = binding.tvInfo
        tvInfo.text = with(StringBuilder()) {
            val dto = BaseDto()

            // 设备信息
            val metrics = DisplayMetrics()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // the density bucket is taken from the application context's display
            val appMetrics = DisplayMetrics()
            (XbqSdk.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(appMetrics)
            val xdpi = appMetrics.xdpi
            // Ranges are half-open and use the application display's xdpi: 400 gives xxhdpi, and
            // 640 or above, or a negative value, falls to the unknown label.
            val dpiName = when {
                xdpi >= 0f && xdpi < 120f -> "ldpi"
                xdpi >= 120f && xdpi < 160f -> "mdpi"
                xdpi >= 160f && xdpi < 240f -> "hdpi"
                xdpi >= 240f && xdpi < 320f -> "xhdpi"
                xdpi >= 320f && xdpi < 480f -> "xxhdpi"
                xdpi >= 480f && xdpi < 640f -> "xxxhdpi"
                else -> "未知dpi"
            }
            // The bucket label comes from the application display, while the printed xdpi and ydpi
            // come from this activity's display.
            append("\n手机DPI：$dpiName,xdpi=${metrics.xdpi},ydpi=${metrics.ydpi}")
            val sizeMetrics = DisplayMetrics()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(sizeMetrics)
            append("\n手机分辨率：${sizeMetrics.widthPixels}*${sizeMetrics.heightPixels}")

            // 应用信息
            append("\n应用名称：${MyUtil.getAppName(this@DevInfoActivity)}")
            append("\n包名：${packageName}")
            append("\n版本名：${AppUtils.getAppVersionName()}")
            append("\n版本号：${MyUtil.getVersionCode(this@DevInfoActivity)}")
            append("\n市场：${dto.appMarket}")
            append("\n渠道：${dto.agencyChannel}")
            append("\n发布时间：${resources.getText(R.string.app_build_time)}")

            // 签名信息
            val md5 = AppUtils.getAppSignaturesMD5().joinToString()
            // Fingerprints are joined with commas; only the MD5 line strips colons and is
            // lowercased, while SHA1 and SHA256 keep the library's formatting.
            append("\nMD5签名：${md5.replace(":", "").lowercase(Locale.getDefault())}")
            append("\nSHA1签名：${AppUtils.getAppSignaturesSHA1().joinToString()}")
            append("\nSHA256签名：${AppUtils.getAppSignaturesSHA256().joinToString()}")

            //SDK信息
            val wxUtils = WXUtils(this@DevInfoActivity)
            // The expected entry class is the app's package name followed by
            // .wxapi.WXEntryActivity.
            val entryName = wxUtils.context.packageName + ".wxapi.WXEntryActivity"
            var wxDevEnv = "没有添加WXEntryActivity类"
            // There are three outcomes: the class can't be loaded and the default message stays,
            // the class exists but no declared activity has that name, or both are present.
            try {
                Class.forName(entryName)
                val activities = wxUtils.context.packageManager
                    .getPackageInfo(wxUtils.context.packageName, PackageManager.GET_ACTIVITIES).activities!!
                wxDevEnv = if (activities.firstOrNull { it.name == entryName } == null) {
                    "Manifest中没有配置WXEntryActivity"
                } else {
                    "微信开放平台环境已配置好"
                }
            } catch (e: Exception) {
                // the entry class is missing or the package could not be read: keep the default message
            }
            append("\n微信开发环境：$wxDevEnv")
            append("\n微信支付环境：${WXUtils(this@DevInfoActivity).payEnvStatus()}")
            append("\n微信AppID：${UserSession.getSysConfigValue(SysConfigEnum.WX_APPID)}")
            // The whole config collection is serialized to JSON so every value appears in the
            // report.
            append("\nConfig：\n${GsonUtils.toJson(UserSession.getConfigs())}")


            toString()
        }

        binding.btnBack.onClick {
             finish()
        }

        binding.btnShare.onClick {
            // Copies whatever tvInfo currently shows, which is the report built above.
            ClipboardUtil.copyText(this, binding.tvInfo.text.toString())
        }
    }
}

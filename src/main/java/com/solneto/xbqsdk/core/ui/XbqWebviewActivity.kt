/*
 * Shows one web page under a title bar with a back button, taking the title and the address from
 * the intent extras. WebViewLauncher builds those intents for the two legal pages. It starts them
 * from the application, so it can be called without an activity at hand.
 */
package com.solneto.xbqsdk.core.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.xbqcore.databinding.ActivityLocalWebviewBinding
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.activity.VBActivity
import java.net.URLEncoder
import unnamed.MyUtil
import unnamed.onClick

class XbqWebviewActivity : VBActivity<ActivityLocalWebviewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a light gray status bar with dark icons; fitsSystemWindows keeps the layout out
        // from under the bar, and init() applies all of it, so it must come last.
        val bar = ImmersionBar.with(this)
        bar.barParams.statusBarColor = ContextCompat.getColor(this, R.color.gray_light)
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.0f)
        bar.init()

        with(binding) {
            btnBack.onClick {
                finish()
            }

            tvTitle.text = intent.getStringExtra("title")
            // With no "url" extra nothing loads; a missing "title" leaves the title empty.
            intent.getStringExtra("url")?.let { url ->
                webview.settings.javaScriptEnabled = true
                webview.loadUrl(url)
            }
        }
    }

    /**
     * Both pages open in a new task from the application. Only the privacy policy carries a query,
     * built from the app name and the COMPANY and QQ meta-data read at call time.
     */
    object WebViewLauncher {
        fun openPrivacyPolicy() {
            // Name and company are URL-encoded so spaces or non-ASCII text keep the query valid;
            // the QQ value is appended unencoded.
            val queryStr = "?n=" +
                    URLEncoder.encode(MyUtil.getAppName(XbqSdk.getApplication()), "utf-8") +
                    "&gs=" + URLEncoder.encode(MyUtil.getMetaData(XbqSdk.getApplication(), "COMPANY"), "utf-8") +
                    "&qq=" + MyUtil.getMetaData(XbqSdk.getApplication(), "QQ")
            val intent = Intent(XbqSdk.getApplication(), XbqWebviewActivity::class.java)
            // Required because the activity is started from the application context, not from an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Shown in tvTitle by onCreate.
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "https://api.privacy.example/static/privacy/excel_editor.html$queryStr")
            XbqSdk.getApplication().startActivity(intent)
        }

        /**
         * Unlike openPrivacyPolicy, it sends no query and reads no meta-data.
         */
        fun openUserAgreement() {
            val intent = Intent(XbqSdk.getApplication(), XbqWebviewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("title", "用户协议")
            // Loads a page bundled in the app's assets, so no network is needed.
            intent.putExtra("url", "file:///android_asset/user_agreement.html")
            XbqSdk.getApplication().startActivity(intent)
        }
    }
}

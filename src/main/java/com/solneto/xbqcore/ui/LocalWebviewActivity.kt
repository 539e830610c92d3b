package com.solneto.xbqcore.ui

import android.content.Intent
import android.os.Bundle
import com.nfdata.excel.R
import com.solneto.xbqcore.base.ImmersionActivity
import com.solneto.xbqcore.databinding.ActivityLocalWebviewBinding
import java.net.URLEncoder
import unnamed.BarStyler
import unnamed.ColorResolver
import unnamed.PublicUtils
import unnamed.app
import unnamed.onClick

class LocalWebviewActivity : ImmersionActivity<ActivityLocalWebviewBinding>(
    R.layout.activity_local_webview
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = BarStyler.with(this)
        bar.barParams.statusBarColor = ColorResolver.getColor(bar.activity, R.color.gray_light)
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

    object WebViewLauncher {
        fun openPrivacyPolicy() {
            // Name and company are URL-encoded so spaces or non-ASCII text keep the query valid;
            // the QQ value is appended unencoded.
            val queryStr = "?n=" +
                    URLEncoder.encode(PublicUtils.getAppName(), "utf-8") +
                    "&gs=" + URLEncoder.encode(PublicUtils.metadata("COMPANY"), "utf-8") +
                    "&qq=" + PublicUtils.metadata("QQ")
            val intent = Intent(app(), LocalWebviewActivity::class.java)
            // Required because the activity is started from the application context, not from an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "https://api.privacy.example/static/privacy/excel_editor.html$queryStr")
            app().startActivity(intent)
        }

        fun openUserAgreement() {
            val intent = Intent(app(), LocalWebviewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("title", "用户协议")
            // Loads a page bundled in the app's assets, so no network is needed.
            intent.putExtra("url", "file:////android_asset/user_agreement.html")
            app().startActivity(intent)
        }
    }
}

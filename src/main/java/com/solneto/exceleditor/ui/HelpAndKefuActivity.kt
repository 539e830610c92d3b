/*
 * Shows a help page with two exits: the user agreement, opened by XbqSdk, and a
 * frequently-asked-questions page loaded in XbqWebviewActivity.
 */
package com.solneto.exceleditor.ui

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityHelpAndKefuBinding
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
class HelpAndKefuActivity : Hilt_HelpAndKefuActivity<ActivityHelpAndKefuBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adContainer.load("helpandkefu", this)
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.bg).fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        binding.btnBack.onClick { finish() }
        binding.btnUserAgreement.onClick {
            XbqSdk.openUserAgreementPage(this)
        }
        binding.btnContactKefu.onClick {
            val application = XbqSdk.getApplication()
            // The intent carries the page title, the URL and a shouldOverrideUrlLoading flag of
            // false as extras.
            val intent = Intent(application, XbqWebviewActivity::class.java)
            intent.putExtra("title", "常见问题")
            intent.putExtra("url", "https://static.app.example/help/faq.html")
            intent.putExtra("shouldOverrideUrlLoading", false)
            // The activity is started from the application context rather than from this activity,
            // and Android requires FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            XbqSdk.getApplication().startActivity(intent)
        }
    }
}

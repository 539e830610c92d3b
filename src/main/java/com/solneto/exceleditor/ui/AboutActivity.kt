/*
 * Shows the app's name, version, icon and support contact, plus an ad slot keyed "about". Hilt
 * injects dependencies through the generated Hilt_AboutActivity base class. Values from
 * AboutViewModel are read once in onCreate, so later changes to them are not shown.
 */
package com.solneto.exceleditor.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

import com.nfdata.excel.R
import com.solneto.exceleditor.bean.viewmodel.AboutViewModel
import com.solneto.exceleditor.databinding.ActivityAboutBinding
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity

import unnamed.MyUtil
import unnamed.onClick

class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {
    private val viewModel: AboutViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.adview.load("about", this)

        binding.apply {
            // Sets the status bar to the bg colour with dark icons and pads the content so it fits
            // below the bar.
            ImmersionBar.with(this@AboutActivity).apply {
                statusBarColor(R.color.bg).fitsSystemWindows(true)
                statusBarDarkFont(true)
            }.init()
            tvAppName.text = viewModel.appName.value
            tvAppVersion.text = viewModel.appVersion.value
            tvKefuqq.text = viewModel.kefuQq.value
            iconApp.setImageResource(viewModel.iconRes.value)

            binding.btnBack.onClick { finish() }
            // Tapping the app icon opens DevInfoActivity.
            binding.iconApp.onClick {
                ActivityUtils.startActivity(DevInfoActivity::class.java)
            }

            // Replaces the kefuQq text set above with the metadata value under key QQ followed by
            // @qq.com.
            binding.tvKefuqq.text = "客服邮箱:${MyUtil.getMetaData(this@AboutActivity, "QQ")}@qq.com"
        }
    }
}

package com.solneto.exceleditor.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.viewModels

import com.nfdata.excel.R
import com.solneto.exceleditor.bean.viewmodel.AboutViewModel
import com.solneto.exceleditor.databinding.ActivityAboutBinding
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity

import unnamed.ContactUtils
import unnamed.onClick

class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {
    private val viewModel: AboutViewModel by viewModels()

    /**
     * The email label is built by string concatenation rather than a resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ad slot is keyed by the placement name "about".
        binding.adview.loadAd("about", this)

        binding.apply {
            com.gyf.immersionbar.c.p(this@AboutActivity).apply {
                d(R.color.bg)
                k()
            }.f()
            // Each .value is read once here, so later changes are not shown.
            tvAppName.text = viewModel.appName.value
            tvAppVersion.text = viewModel.appVersion.value
            tvKefuqq.text = viewModel.kefuQq.value
            iconApp.setImageResource(viewModel.iconRes.value)

            binding.btnBack.onClick { finish() }
            binding.iconApp.onClick {
                com.blankj.utilcode.util.a.d(DevInfoActivity::class.java)
            }

            // Overwrites the text set from kefuQq above, so this email string is what appears.
            binding.tvKefuqq.text = "客服邮箱:${ContactUtils.format("QQ")}@qq.com"
        }
    }
}

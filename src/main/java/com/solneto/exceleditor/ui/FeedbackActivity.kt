/*
 * Collects a feedback title, content and contact phone and sends them to commonApi.addFeedback
 * from a lifecycle-bound coroutine. The page closes once the server reports success.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityFeedbackBinding
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.net.common.dto.AddFeedbackDto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.solneto.xbqcore.net.common.CommonApi
import unnamed.checkNotEmpty
import unnamed.inputText
import unnamed.onClick

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {

    @Inject
    lateinit var commonApi: CommonApi

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar
            .with(this)
            .statusBarView(R.id.statusbar)
            .init()

        binding.adContainer.load("feedback", this)
        binding.btnBack.onClick { finish() }
        binding.btnSubmit.onClick {
            val title = binding.etTitle.inputText()
            val content = binding.etContent.inputText()
            val phone = binding.etContactPhone.inputText()
            // Title and content must pass checkNotEmpty, in that order. The phone is sent
            // unchecked and may be empty.
            if (!title.checkNotEmpty(R.string.pls_type_feedback_title))
                return@onClick

            if (!content.checkNotEmpty(R.string.pls_type_feedback_content))
                return@onClick

            // lifecycleScope cancels the request if the activity is destroyed before the reply
            // arrives.
            lifecycleScope.launch {
                val bean = commonApi.addFeedback(
                    AddFeedbackDto(
                        title,
                        content, phone
                    )
                )
                if (bean.success()) {
                    ToastUtils.showShort(R.string.submit_feedback_success)
                    finish()
                } else {
                    ToastUtils.showShort(bean.getMessage())
                }
            }
        }
    }
}

/*
 * Builds an AlertDialog around a padded TextView and routes its two buttons to the onAgree and
 * onReject lambdas, which the caller sets.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import unnamed.PrivacyTextBinder

/**
 * The privacy consent dialog: links to the user agreement and the privacy policy, and agree or
 * reject.
 */
class PrivacyDialogFragment : DialogFragment() {
    /**
     * Both default to no-ops, so with an unset callback a button only closes the dialog.
     */
    var onAgree: () -> Unit = {}
    var onReject: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = TextView(requireContext()).apply {
            text = "欢迎使用！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用本应用。"
            // 20 dp in pixels: at density 3.0 this is 60 px; the bottom gets no padding.
            val padding = (20 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, 0)
        }
        PrivacyTextBinder(message).bind()
        return AlertDialog.Builder(requireContext())
            .setTitle("用户协议和隐私政策")
            .setView(message)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意") { _, _ -> onReject() }
            .create()
    }
}

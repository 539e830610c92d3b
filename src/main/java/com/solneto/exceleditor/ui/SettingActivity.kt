/*
 * Runs the settings screen, which loads an ad, styles the status bar, and links to the privacy and
 * other-settings pages. Logout and delete-account are visible only while UserSession holds a valid
 * token, and both are wired through setLoginClickListener. Delete opens a dialog whose EditText
 * goes to DeleteAccountClickListener along with this activity. deleteAccount is a suspend
 * function, so its caller must run it in a coroutine. On success it logs out and hides both
 * buttons while the screen stays open.
 */
package com.solneto.exceleditor.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivitySettingBinding
import com.solneto.exceleditor.utils.setLoginClickListener
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.common.dto.DeleteUserBySelfDto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.solneto.xbqcore.net.common.CommonApi
import com.solneto.exceleditor.ui.DeleteAccountClickListener
import unnamed.UserSession
import unnamed.inputText
import unnamed.onClick

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

    @Inject
    lateinit var commonApi: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("setting", this)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg).fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
        // Sets button visibility from the session state at creation. In this class it is refreshed
        // only after a successful deletion.
        updateAccountButtons()
        binding.btnPrivacy.onClick {
            XbqSdk.openPrivacyPage(this)
        }
        binding.btnOtherSettings.onClick {
            ActivityUtils.startActivity(OtherSettingActivity::class.java)
        }
        binding.btnBack.onClick {
            finish()
        }

        // Logging out closes the screen, so the buttons never need updating here.
        binding.btnLoginOut.setLoginClickListener(this) {
            UserSession.logout()
            finish()
        }
        binding.btnDeleteAccount.setLoginClickListener(this) {
            // A new EditText is made on each click. The dialog and the listener share that same
            // view, so the listener reads what was typed in this dialog.
            val input = EditText(this)
            AlertDialog.Builder(this).setMessage(R.string.tips_delete_account)
                .setView(input)
                .setPositiveButton(
                    R.string.confirm_to_delete_account,
                    DeleteAccountClickListener(this, input)
                )
                .setNegativeButton(R.string.cancel, null).show()
        }
    }

    // Deletes the signed-in account using the text entered in the confirmation dialog.
    suspend fun deleteAccount(input: EditText) {
        val dto = DeleteUserBySelfDto(input.inputText())
        val result = commonApi.deleteUserBySelf(dto)
        if (result.success()) {
            UserSession.logout()
            // Runs after logout so the token check hides both buttons, leaving nothing to delete
            // again.
            updateAccountButtons()
            ToastUtils.showShort(R.string.delete_account_success)
        } else {
            ToastUtils.showShort(result.message)
        }
    }

    /**
     * GONE also removes the buttons from the layout, so the remaining rows close up.
     */
    fun updateAccountButtons() {
        if (UserSession.isTokenValid()) {
            binding.btnLoginOut.visibility = View.VISIBLE
            binding.btnDeleteAccount.visibility = View.VISIBLE
        } else {
            binding.btnLoginOut.visibility = View.GONE
            binding.btnDeleteAccount.visibility = View.GONE
        }
    }
}

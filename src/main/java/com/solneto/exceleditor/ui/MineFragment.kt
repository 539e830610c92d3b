/*
 * Shows the user's account, VIP status and cache size, and wires the screen's buttons to login,
 * VIP purchase, settings, legal pages, feedback and cache clearing. MineViewModel holds the
 * account state, and refreshUi copies it into the views after viewModel.refresh(), on view
 * creation and on each UserInfoChanged event. The cache size label is recomputed on each resume
 * and after clearing, from the same four locations the clear action empties.
 */
package com.solneto.exceleditor.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.bean.viewmodel.MineViewModel
import com.solneto.exceleditor.databinding.FragmentMineBinding
import com.solneto.exceleditor.utils.ensureVipFeatureInFragment
import com.solneto.exceleditor.utils.setLoginClickListener
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.event.UserInfoChanged
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DiskFileManager
import unnamed.EasyFilePickerHelper
import unnamed.LoginNavigator
import unnamed.clearCache
import unnamed.folderSize
import unnamed.formatByteSize
import unnamed.onClick

@AndroidEntryPoint
class MineFragment: Hilt_MineFragment<FragmentMineBinding>() {

    private val viewModel: MineViewModel by viewModels()
    /**
     * Returns true so that onUserInfoChanged can receive UserInfoChanged events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only reads the view model's current fields, so call viewModel.refresh() first to show fresh
     * data. Renew and buy are exclusive on canUseEditor: when it is false, buyVipButton and
     * jiesuoMoreText show while the renew button and expiry text hide.
     */
    private fun refreshUi() {
        binding.userNameText.text = viewModel.accountText
        binding.userIdText.text = viewModel.userIdText
        binding.vipPanel.visibility = if (viewModel.isCharge) View.VISIBLE else View.GONE
        binding.renewVipButton.visibility = if (viewModel.canUseEditor) View.VISIBLE else View.GONE
        binding.buyVipButton.visibility = if (!viewModel.canUseEditor) View.VISIBLE else View.GONE
        binding.vipExpireTimeText.text = viewModel.expireText

        binding.vipExpireTimeText.visibility = if (viewModel.canUseEditor) View.VISIBLE else View.GONE
        binding.jiesuoMoreText.visibility = if (viewModel.canUseEditor) View.GONE else View.VISIBLE
    }

    /**
     * Runs on every return to the screen, so the cache size reflects files written elsewhere
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(R.id.user_container)
        immersionBar.init()
        updateSizeText()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChanged) {
        // Reload the account state before redrawing, since refreshUi only copies what the view
        // model already holds.
        viewModel.refresh()
        refreshUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh()
        refreshUi()
        binding.userContainer.onClick {
            // When already logged in the tap does nothing; otherwise the UI is redrawn after login
            // completes.
            if (!viewModel.loggedIn) LoginNavigator.runWithLogin(this) {
                refreshUi()
            }
        }
        binding.aboutUsButton.onClick {
            ActivityUtils.startActivity(AboutActivity::class.java)
        }
        binding.privacyButton.onClick {
            XbqSdk.openPrivacyPage(requireContext())
        }
        binding.buyVipButton.onClick {
            // The empty action means only ensureVipFeatureInFragment's own VIP handling runs.
            this.ensureVipFeatureInFragment {  }
        }
        binding.renewVipButton.onClick {
            this.ensureVipFeatureInFragment {  }
        }
        // Settings and feedback both require login before their activity opens.
        binding.settingButton.setLoginClickListener(requireActivity()) {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }
        binding.userAgreementButton.onClick {
            XbqSdk.openUserAgreementPage(requireContext())
        }
        binding.clearCacheButton.onClick {
            // Measured at tap time and inserted into the confirm_clear_cache format string.
            val cacheSize = cacheSizeText()
            AlertDialog.Builder(context)
                .setMessage(
                    String.format(
                        resources.getString(R.string.confirm_clear_cache),
                        cacheSize
                    )
                )
                .setCancelable(true)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    requireContext().cacheDir.clearCache()
                    // externalCacheDir can be null when external storage is unavailable; the safe
                    // call then skips it.
                    requireContext().externalCacheDir?.clearCache()
                    DiskFileManager.getInstance().clearCache()
                    EasyFilePickerHelper.getInstance().absoluteCacheDir.clearCache()
                    // Recompute the label so it shows the size left after clearing.
                    updateSizeText()
                }
                .show()
        }
        binding.feedbackButton.setLoginClickListener(requireActivity()) {
            ActivityUtils.startActivity(FeedbackActivity::class.java)
        }
    }

    private fun updateSizeText() {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists, as in onResume and the dialog callback.
        requireView().findViewById<TextView>(R.id.tvCacheSize).text = cacheSizeText()
    }

    /**
     * The total size of the caches that the clear-cache button empties.
     */
    private fun cacheSizeText() = formatByteSize(
        requireContext().cacheDir.folderSize() +
                requireContext().externalCacheDir.folderSize() +
                DiskFileManager.getInstance().getCacheSize() +
                EasyFilePickerHelper.getInstance().absoluteCacheDir.folderSize()
    )
}

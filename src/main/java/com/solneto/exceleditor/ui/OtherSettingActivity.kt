/*
 * Settings screen that loads the adView with the key "othersetting", gives the status bar the bg
 * color with dark icons, and wires three buttons: back closes the screen, one opens the system
 * screen for exempting the app from battery optimization, and one opens the background-permission
 * settings. Both explanatory texts have their APP_NAME placeholder replaced with the app's name at
 * runtime.
 */
package com.solneto.exceleditor.ui

import android.Manifest
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityOtherSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityResultStarter
import unnamed.PermissionRequest
import unnamed.createPermissionSettingIntent
import unnamed.permissionListOf
import unnamed.onClick

@AndroidEntryPoint
class OtherSettingActivity :
    Hilt_OtherSettingActivity<ActivityOtherSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("othersetting", this)

        immersionBar {
            statusBarColor(R.color.bg).fitsSystemWindows(true)
            statusBarDarkFont(true)
        }

        binding.btnBack.onClick {
            finish()
        }

        binding.btnSetBatteryWhiteList.onClick {
            // The intent targets the settings page for the single permission
            // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS; the request code 1025 is passed along with it.
            val intent = createPermissionSettingIntent(
                this,
                permissionListOf(arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS))
            )
            ActivityResultStarter.startForResult(ActivityResultStarter.ActivityHost(this), intent, 1025)
        }
        binding.btnSetBackgroundPermission.onClick {
            PermissionRequest.openBackgroundPermissionSetting(this)
        }

        // replace swaps every literal occurrence of "APP_NAME"; a string without the placeholder
        // is shown unchanged.
        binding.tvOtherSettingPrompt.text =
            resources.getString(R.string.other_setting_prompt).replace(
                "APP_NAME", AppUtils.getAppName()
            )
        binding.tvBatteryOptimizeDesc.text =
            resources.getString(R.string.battery_optimization_white_list_desc).replace(
                "APP_NAME", AppUtils.getAppName()
            )
    }
}

/*
 * Builds the account texts and permission flags for the current user from UserSession. The fields
 * start with logged-out defaults and change only when refresh is called. Callers must therefore
 * call refresh before reading them, and again after the login state changes.
 */
package com.solneto.exceleditor.bean.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.nfdata.excel.R
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.exceleditor.utils.formatFeatures
import com.solneto.xbqsdk.net.constants.SysConfigEnum

import unnamed.UserSession

class MineViewModel(
    private val context: Context,
) : ViewModel() {
    var loggedIn: Boolean = false
    var canUseEditor: Boolean = false
    var isCharge: Boolean = false
    var accountText: String = ""
    var userIdText: String = ""
    var expireText: String = ""

    fun refresh() {
        loggedIn = UserSession.isTokenValid()
        isCharge = UserSession.isSysConfigEnabled(SysConfigEnum.IS_CHARGE)
        if (loggedIn) {
            // This assumes login info exists whenever the token is valid, so a null value here
            // throws.
            UserSession.getLoginInfo()!!.let {
                accountText = "帐号: ${it.userName}"
                userIdText = "用户ID: ${it.id}"
                // Feature access is checked by the name string of the enum constant.
                canUseEditor = it.canUse(FeatureEnum.EXCEL_EDITOR.name)
                expireText = it.formatFeatures()
            }
        } else {
            accountText = context.resources.getString(R.string.not_login)
            userIdText = context.resources.getString(R.string.login_can_use_more_functions)
            canUseEditor = false
            expireText = ""
        }
    }
}

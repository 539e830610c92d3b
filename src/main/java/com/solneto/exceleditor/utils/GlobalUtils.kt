/*
 * Extension helpers that run an action only once a condition holds (login, a VIP feature check
 * filed under the EXCEL_EDITOR feature name, or the storage permission), plus helpers that find
 * the template folder and copy a template workbook out of assets the first time it is needed. The
 * gating helpers take a callback and hand it to the matching check instead of running it
 * themselves.
 */
package com.solneto.exceleditor.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ResourceUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.solneto.xbqsdk.core.ext.ensureFeature as ensureCoreFeature
import com.solneto.xbqsdk.core.ext.ensureFeatureInFragment
import com.solneto.xbqsdk.net.common.vo.LoginVO
import unnamed.FilePaths
import unnamed.LoginNavigator
import unnamed.PermissionCancelAction
import unnamed.PermissionGrantAction
import unnamed.PermissionRequest
import unnamed.PermissionResultHandler
import unnamed.PermissionChecks
import unnamed.onClick
import java.io.File

/**
 * Uses the app-specific external "template" folder and falls back to filesDir/template when
 * getExternalFilesDir returns null; mkdirs runs on every call, so the folder exists before callers
 * write into it.
 */
fun Context.getTemplateDir(): File {
    var dir = getExternalFilesDir("template")
    if (dir == null) {
        dir = File(filesDir, "template")
    }
    dir.mkdirs()
    return dir
}

fun View.setLoginClickListener(activity: Activity, callback: () -> Unit) {
    // The click does not run the callback directly; LoginNavigator.runWithLogin decides when it
    // runs.
    onClick {
        LoginNavigator.runWithLogin(activity, callback)
    }
}

fun Activity.ensureVipFeature(where: String, grantedFun: () -> Unit) {
    // Every VIP check uses the EXCEL_EDITOR feature name; only the where label changes between
    // callers.
    ensureCoreFeature(FeatureEnum.EXCEL_EDITOR.name, where, grantedFun)
}

fun View.setVipClickListener(activity: Activity, where: String, grantedFun: () -> Unit) {
    onClick {
        activity.ensureVipFeature(where, grantedFun)
    }
}

fun LoginVO.formatFeatures(): String {
    // A null or empty feature list yields an empty string; otherwise each feature is formatted on
    // its own line.
    val settings = userFeatures?.takeIf { it.isNotEmpty() } ?: return ""
    val texts = settings.joinToString(separator = "\n") { it.formatSimpleFeature() }
    return texts
}

fun getTemplateFile(context: Context, xlsxThumbnail: String): File {
    // The workbook name is derived from the thumbnail name, e.g. "budget.png" becomes
    // "budget.xlsx".
    val filename = xlsxThumbnail.replace(".png", ".xlsx")
    val file = File(context.getTemplateDir(), filename)
    // The asset is copied only when no copy exists yet, so later calls reuse the file already in
    // the template folder.
    if (!file.exists()) {
        val templatePath = FilePaths.join("templates/", filename)
        ResourceUtils.copyFileFromAssets(templatePath, file.absolutePath)
    }
    return file
}

fun Fragment.requestStoragePermission(message: String, callback: () -> Unit) {
    val storagePermissions = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    // When the permission is already held, the callback runs at once and no dialog or request is
    // shown.
    if (PermissionChecks.hasPermissions(
            this.requireContext(),
            listOf(*storagePermissions)
        )
    ) {
        callback()
    } else {
        // An empty message starts the request directly; a non-empty one first shows a dialog that
        // cannot be dismissed by tapping outside, whose cancel button goes to the cancel action
        // and whose OK button starts the request.
        if (message.isEmpty()) {
            PermissionRequest(this.activity)
                .permissions(storagePermissions)
                .setOnResult(PermissionResultHandler(callback, null, this))
        } else {
            MessageDialog.show("权限申请说明", message)
                .setCancelable(false)
                .setCancelButton(
                    "取消",
                    PermissionCancelAction(storagePermissions, null, this)
                )
                .setOkButton(
                    "去授权",
                    PermissionGrantAction(this, storagePermissions, callback, null)
                )
        }
    }
}

// Runs the callback directly when no feature check is requested.
fun Activity.ensureFeature(featureCode: String, ensure: Boolean, callback: () -> Unit) {
    // featureCode is passed as the where label of the core check, under the EXCEL_EDITOR feature
    // name.
    if (ensure) {
        ensureCoreFeature(FeatureEnum.EXCEL_EDITOR.name, featureCode, callback)
    } else {
        callback()
    }
}

fun Fragment.ensureVipFeatureInFragment(callback: () -> Unit) {
    ensureFeatureInFragment(FeatureEnum.EXCEL_EDITOR.name, callback)
}

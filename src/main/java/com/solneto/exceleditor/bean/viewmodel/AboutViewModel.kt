/*
 * Reads each value once from the Context at construction and wraps it in a MutableStateFlow for
 * the page to collect; nothing here updates them afterwards.
 */
package com.solneto.exceleditor.bean.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.MyUtil

/**
 * What the About page shows: the app's name, version, icon and the QQ meta-data.
 */
class AboutViewModel(context: Context) : ViewModel() {
    val appName = MutableStateFlow(MyUtil.getAppName(context))
    val appVersion = MutableStateFlow(AppUtils.getAppVersionName(context.packageName))
    val kefuQq = MutableStateFlow(MyUtil.getMetaData(context, "QQ"))
    /**
     * A resource id, which is 0 if the manifest sets no icon.
     */
    val iconRes = MutableStateFlow(context.applicationInfo.icon)
}

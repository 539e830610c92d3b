/*
 * Shows the bundled shortcut-key HTML page in a WebView, with an ad banner, a styled status bar
 * and a back button that closes the screen.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityShortcutKeyBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
class ShortcutKeyActivity : Hilt_ShortcutKeyActivity<ActivityShortcutKeyBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("shortcutkey", this)

        ImmersionBar.with(this).apply {
            titleBar(R.id.statusbar)
            statusBarDarkFont(true)
            init()
        }

        binding.btnBack.onClick {
            finish()
        }
        // JavaScript is turned on before loadUrl, so scripts in the asset page run on the first
        // load.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("file:///android_asset/shortcutkey.html")
    }
}

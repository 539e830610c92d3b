/*
 * Mutable box around one WebView; the public field may be reassigned or set to null later.
 */
package com.solneto.exceleditor.ui.excel;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}

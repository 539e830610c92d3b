/*
 * Binds the activity_shortcut_key layout, whose root is a RelativeLayout, exposing a banner, a
 * back button and a web view. bind requires five ids, statusbar and toolbar among them, but stores
 * only three plus the root. Any absent id stops the search and is reported by its resource name.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class ActivityShortcutKeyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Assigned from the local webview, found under id webview; the field and id differ only in case.
   */
  @NonNull
  public final WebView webView;

  public ActivityShortcutKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull TTBannerView adView, @NonNull ImageButton btnBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_shortcut_key, null, false));
  }

  @NonNull
  public static ActivityShortcutKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // statusbar and the following toolbar are presence checks only; they gate success but are
      // not exposed.
      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new ActivityShortcutKeyBinding((RelativeLayout) rootView, adView, btnBack, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

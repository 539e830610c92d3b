/*
 * Binds the activity_setting layout: a banner, a back button and four clickable entries. Their
 * declared types differ: btnDeleteAccount is a TextView, btnOtherSettings and btnPrivacy are
 * LinearLayouts, and only btnLoginOut is a Button. A layout element of a different class under
 * those ids makes the typed lookup fail. bind walks seven ids and keeps six; toolbar is only
 * required to exist. The first absent id ends the walk with an exception naming it.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final Button btnLoginOut;

  /**
   * Comes from id btn_orther_set, whose spelling differs from this field; changing either side
   * alone breaks bind.
   */
  @NonNull
  public final LinearLayout btnOtherSettings;

  /**
   * A LinearLayout used as a clickable row; a click listener works on any View, so no Button type
   * is needed.
   */
  @NonNull
  public final LinearLayout btnPrivacy;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adView,
      @NonNull ImageButton btnBack, @NonNull TextView btnDeleteAccount,
      @NonNull Button btnLoginOut, @NonNull LinearLayout btnOtherSettings,
      @NonNull LinearLayout btnPrivacy) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLoginOut = btnLoginOut;
    this.btnOtherSettings = btnOtherSettings;
    this.btnPrivacy = btnPrivacy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  /**
   * Lookup order is adview, btnBack, btn_delete_account, btn_login_out, btn_orther_set,
   * btn_privacy, toolbar, so with several views missing the earliest in this list is reported.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_login_out;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.btn_orther_set;
      LinearLayout btnOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherSettings == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once every lookup has succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, adView, btnBack, btnDeleteAccount,
          btnLoginOut, btnOtherSettings, btnPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

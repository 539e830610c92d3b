/*
 * Binds the activity_other_setting layout: a banner, a back button, two text views used as buttons
 * for the background and battery settings, and two descriptive text views. bind checks ten ids,
 * but only six reach fields; the three title views and the toolbar serve only as success
 * conditions. Lookups stop at the first missing id. That id is still held in id, and
 * getResourceName turns it into the readable name used in the exception text.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class ActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Looked up under id btnSetBackgroundPermisson, spelled differently from this field; the layout
   * id must keep that exact spelling or bind throws.
   */
  @NonNull
  public final TextView btnSetBackgroundPermission;

  @NonNull
  public final TextView btnSetBatteryWhiteList;

  @NonNull
  public final TextView tvBatteryOptimizeDesc;

  @NonNull
  public final TextView tvOtherSettingPrompt;

  /**
   * Stores the views as given without null checks; bind is the path that verifies each one exists.
   */
  public ActivityOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TTBannerView adView, @NonNull ImageButton btnBack,
      @NonNull TextView btnSetBackgroundPermission, @NonNull TextView btnSetBatteryWhiteList,
      @NonNull TextView tvBatteryOptimizeDesc, @NonNull TextView tvOtherSettingPrompt) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnSetBackgroundPermission = btnSetBackgroundPermission;
    this.btnSetBatteryWhiteList = btnSetBatteryWhiteList;
    this.tvBatteryOptimizeDesc = tvBatteryOptimizeDesc;
    this.tvOtherSettingPrompt = tvOtherSettingPrompt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_other_setting, null, false));
  }

  @NonNull
  public static ActivityOtherSettingBinding bind(@NonNull View rootView) {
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

      id = R.id.btnSetBackgroundPermisson;
      TextView btnSetBackgroundPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackgroundPermission == null) {
        break missingId;
      }

      id = R.id.btnSetBatteryWhiteList;
      TextView btnSetBatteryWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBatteryWhiteList == null) {
        break missingId;
      }

      // This and the next two title views are required, yet they are dropped after the check.
      // Removing any of them from the layout makes bind throw, even though no field uses it.
      id = R.id.title_battery_optimization;
      TextView titleBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (titleBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.title_power_saving;
      TextView titlePowerSaving = ViewBindings.findChildViewById(rootView, id);
      if (titlePowerSaving == null) {
        break missingId;
      }

      id = R.id.title_run_background_permisson;
      TextView titleRunBackgroundPermisson = ViewBindings.findChildViewById(rootView, id);
      if (titleRunBackgroundPermisson == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptimizeDesc;
      TextView tvBatteryOptimizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptimizeDesc == null) {
        break missingId;
      }

      id = R.id.tvOtherSettingPrompt;
      TextView tvOtherSettingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSettingPrompt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups; a different root type raises
      // ClassCastException instead.
      return new ActivityOtherSettingBinding((LinearLayout) rootView, adView, btnBack,
          btnSetBackgroundPermission, btnSetBatteryWhiteList, tvBatteryOptimizeDesc,
          tvOtherSettingPrompt);
    }
    // Example: if tvBatteryOptimizeDesc is absent, the eight lookups before it succeed and id
    // equals R.id.tvBatteryOptimizeDesc. The message then ends with that full resource name, and
    // tvOtherSettingPrompt is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dlg_buy_vip_failed layout, exposing a close control and an unlock text view under a
 * RelativeLayout root. bind needs exactly these two ids and keeps both. If either is absent, the
 * exception names whichever was searched and missed first.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class DlgBuyVipFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A FrameLayout, not a Button, serves as the close control; any View can take a click listener.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnUnlockOnStep;

  public DlgBuyVipFailedBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull TextView btnUnlockOnStep) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUnlockOnStep = btnUnlockOnStep;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBuyVipFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dlg_buy_vip_failed, null, false));
  }

  @NonNull
  public static DlgBuyVipFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnClose is searched first, so if both views are missing, only btnClose appears in the
      // message.
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUnlockOnStep;
      TextView btnUnlockOnStep = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockOnStep == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root of another type throws ClassCastException.
      return new DlgBuyVipFailedBinding((RelativeLayout) rootView, btnClose, btnUnlockOnStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

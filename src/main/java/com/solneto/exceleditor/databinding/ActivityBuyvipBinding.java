/*
 * Typed view references for activity_buyvip. bind builds them from an already inflated tree, and
 * inflate creates the tree itself without a parent and passes it on. bind returns only when all
 * the child views it looks for are present, and throws otherwise.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

/**
 * Binding for activity_buyvip (BuyVipActivity).
 */
public final class ActivityBuyvipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnBuyVip;

  /**
   * Found by id only; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCurrentVipStatus;

  public ActivityBuyvipBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnBuyVip, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCurrentVipStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyVip = btnBuyVip;
    this.recycleView = recycleView;
    this.tvCurrentVipStatus = tvCurrentVipStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot() where it belongs.
    return bind(inflater.inflate(R.layout.activity_buyvip, null, false));
  }

  @NonNull
  public static ActivityBuyvipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. Success returns inside the labelled block, so falling out of it
    // means id holds the first view not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyVip;
      TextView btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCurrentVipStatus;
      TextView tvCurrentVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVipStatus == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityBuyvipBinding((LinearLayout) rootView, btnBack, btnBuyVip, recycleView,
          tvCurrentVipStatus);
    }
    // Searches run in field order, so if btnBuyVip and recycleView are both missing, only
    // btnBuyVip is named, e.g. <package>:id/btnBuyVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

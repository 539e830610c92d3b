/*
 * Collects the views of activity_help_and_kefu into one object. inflate builds the layout without
 * a parent and calls bind, which resolves each required id or throws for the first absent one.
 * Callers then reach the views through the fields and show getRoot().
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Binding for activity_help_and_kefu (HelpAndKefuActivity).
 */
public final class ActivityHelpAndKefuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adContainer;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed LinearLayout, so the view with this id must be a LinearLayout for the assignment to
   * succeed.
   */
  @NonNull
  public final LinearLayout btnContactKefu;

  @NonNull
  public final LinearLayout btnUserAgreement;

  public ActivityHelpAndKefuBinding(@NonNull LinearLayout rootView,
      @NonNull TTBannerView adContainer, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnContactKefu, @NonNull LinearLayout btnUserAgreement) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnContactKefu = btnContactKefu;
    this.btnUserAgreement = btnUserAgreement;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false: the returned root stays detached until the caller
    // places it.
    return bind(inflater.inflate(R.layout.activity_help_and_kefu, null, false));
  }

  @NonNull
  public static ActivityHelpAndKefuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought. A break leaves it on the one not found, while finding
    // all four returns from inside the block.
    missingId: {
      id = R.id.adContainer;
      TTBannerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactKefu;
      LinearLayout btnContactKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnContactKefu == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      LinearLayout btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityHelpAndKefuBinding((LinearLayout) rootView, adContainer, btnBack,
          btnContactKefu, btnUserAgreement);
    }
    // With btnContactKefu absent, btnUserAgreement is never checked and the message names only
    // <package>:id/btnContactKefu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_welcome layout, whose root is a FrameLayout, keeping a FrameLayout container
 * and a title. bind also requires imageview1 and tvDescription but does not store them. The first
 * absent id of the four raises an exception naming it.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Unlike the other layouts' banner fields, this adview is a plain FrameLayout. A view of any
   * other class under that id would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView tvTitle;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_welcome, null, false));
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // imageview1 and tvDescription are required for bind to succeed, yet they are dropped once
      // found.
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout follows the four successful lookups.
      return new ActivityWelcomeBinding((FrameLayout) rootView, adView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

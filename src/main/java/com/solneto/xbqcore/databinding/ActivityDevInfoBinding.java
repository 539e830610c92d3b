/*
 * Holds the views of activity_dev_info. inflate creates the tree with no parent and delegates to
 * bind, which resolves each required child and returns the binding, or throws for the first
 * missing id. Callers set getRoot() as content and reach the child views through the fields.
 */
package com.solneto.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

/**
 * Binding for activity_dev_info (DevInfoActivity).
 */
public final class ActivityDevInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnShare;

  /**
   * Plain View type, so any widget carrying this id in the layout is accepted.
   */
  @NonNull
  public final View statusbar;

  @NonNull
  public final TextView tvInfo;

  public ActivityDevInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnShare, @NonNull View statusbar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.statusbar = statusbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root unattached; the caller adds it.
    return bind(inflater.inflate(R.layout.activity_dev_info, null, false));
  }

  @NonNull
  public static ActivityDevInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so the break path knows what failed; only the return
    // inside avoids the throw.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityDevInfoBinding((LinearLayout) rootView, btnBack, btnShare, statusbar,
          tvInfo);
    }
    // With statusbar absent, btnBack and btnShare pass, tvInfo is never searched, and the message
    // names <package>:id/statusbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of activity_about. inflate builds the tree with no parent
 * and passes it to bind, which resolves every required id and either returns a filled binding or
 * throws. A caller that already holds the view can call bind directly, and getRoot returns the
 * LinearLayout to set as content.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Binding for activity_about (AboutActivity).
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, held with its concrete type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adview;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvKefuqq;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adview,
      @NonNull ImageButton btnBack, @NonNull ImageView iconApp, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion, @NonNull TextView tvKefuqq) {
    this.rootView = rootView;
    this.adview = adview;
    this.btnBack = btnBack;
    this.iconApp = iconApp;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvKefuqq = tvKefuqq;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the layout attributes on the root have no parent to
    // apply to, and the caller must attach the view itself.
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one fails, the code after this block
    // knows which id was missing. A full success returns from inside the block and never reaches
    // that code.
    missingId: {
      id = R.id.adview;
      TTBannerView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iconApp;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvKefuqq;
      TextView tvKefuqq = ViewBindings.findChildViewById(rootView, id);
      if (tvKefuqq == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityAboutBinding((LinearLayout) rootView, adview, btnBack, iconApp, tvAppName,
          tvAppVersion, tvKefuqq);
    }
    // Yields a name such as <package>:id/adview. Checks run in field order, so with adview and
    // tvKefuqq both absent, the message names adview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

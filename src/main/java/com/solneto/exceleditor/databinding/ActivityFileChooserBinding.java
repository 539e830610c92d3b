/*
 * Binds activity_file_chooser by id. inflate makes a parentless tree and hands it to bind, which
 * resolves each required child in turn, returning a binding only if every one exists and throwing
 * otherwise. The pager and tab strip are only located here; linking them and giving the pager its
 * adapter is left to the caller.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Binding for activity_file_chooser (FileChooserActivity). The layout declares the four tabs in
 * page order.
 */
public final class ActivityFileChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adview;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View statusbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * No adapter is set here; the pager is found by id only.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityFileChooserBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adview,
      @NonNull ImageButton btnBack, @NonNull Button btnSubmit, @NonNull View statusbar,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adview = adview;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.statusbar = statusbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the caller must attach getRoot(), and the root's layout
    // attributes wait for that parent.
    return bind(inflater.inflate(R.layout.activity_file_chooser, null, false));
  }

  @NonNull
  public static ActivityFileChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking up its view, so breaking out leaves id on the first
    // missing one. Returning from inside the block is the only success path.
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

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityFileChooserBinding((LinearLayout) rootView, adview, btnBack, btnSubmit,
          statusbar, tabs, viewPager);
    }
    // For a missing tabs view, the message ends in <package>:id/tabs. getResourceName itself
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

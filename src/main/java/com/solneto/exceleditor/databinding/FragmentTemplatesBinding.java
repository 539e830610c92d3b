/*
 * Binds the templates fragment layout, keeping the ad banner and the template list as fields. bind
 * checks four IDs in order, so statusbar and toolbar must be present too, though they are not
 * stored. inflate builds a parentless tree and passes its root to bind.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TTBannerView adview;

  @NonNull
  public final RecyclerView templateList;

  public FragmentTemplatesBinding(@NonNull RelativeLayout rootView, @NonNull TTBannerView adview,
      @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.adview = adview;
    this.templateList = templateList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back unattached, and the caller must
    // place getRoot() in its own container.
    return bind(inflater.inflate(R.layout.fragment_templates, null, false));
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      // statusbar is looked up only as a generic View, so a view of any type with that ID passes.
      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class makes this cast throw.
      return new FragmentTemplatesBinding((RelativeLayout) rootView, adview, templateList);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

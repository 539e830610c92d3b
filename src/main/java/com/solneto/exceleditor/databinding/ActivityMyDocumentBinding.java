/*
 * Exposes the banner, back button, document list and refresh container of the activity_my_document
 * layout as typed fields. bind checks six ids in a fixed order and returns a binding only when all
 * of them are found. The first miss leaves the labelled block, and the exception names that id.
 * inflate yields a detached tree, so the caller must attach getRoot itself, for example through
 * setContentView.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solneto.xbqad.csj.TTBannerView;

public final class ActivityMyDocumentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Filled from the layout id doclist; the field name differs only in case.
   */
  @NonNull
  public final RecyclerView docList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public ActivityMyDocumentBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView docList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.docList = docList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes are not applied when inflating,
    // and false keeps the tree unattached.
    return bind(inflater.inflate(R.layout.activity_my_document, null, false));
  }

  @NonNull
  public static ActivityMyDocumentBinding bind(@NonNull View rootView) {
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

      id = R.id.doclist;
      RecyclerView docList = ViewBindings.findChildViewById(rootView, id);
      if (docList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // statusbar and toolbar must exist for bind to succeed, yet no field keeps them. Code that
      // needs them has to search getRoot again.
      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyDocumentBinding((LinearLayout) rootView, adView, btnBack, docList,
          smartRefresh);
    }
    // With several views missing, only the first in lookup order is reported, so fixing one may
    // reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video course fragment layout, exposing the ad banner and the video collection list.
 * bind requires four views in order: adview, statusbar, toolbar and video_collection_list. It
 * stops at the first one absent, and only two of the four become fields. inflate produces a
 * parentless tree and routes it through bind.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class FragmentVideoCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adview;

  @NonNull
  public final RecyclerView videoCollectionList;

  public FragmentVideoCourseBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adview,
      @NonNull RecyclerView videoCollectionList) {
    this.rootView = rootView;
    this.adview = adview;
    this.videoCollectionList = videoCollectionList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_video_course, null, false));
  }

  @NonNull
  public static FragmentVideoCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar must be a ConstraintLayout, whereas the templates binding expects a
      // RelativeLayout under the same ID name.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_collection_list;
      RecyclerView videoCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (videoCollectionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentVideoCourseBinding((LinearLayout) rootView, adview, videoCollectionList);
    }
    // Example: if statusbar and video_collection_list are both missing, the break occurs at
    // statusbar, so only statusbar is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

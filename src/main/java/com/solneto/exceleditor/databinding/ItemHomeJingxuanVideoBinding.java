/*
 * Binds a home video item layout that holds an image, a title and a description. bind looks up
 * video_desc, video_image and video_title in that order and throws on the first one missing.
 * inflate supplies a fresh parentless view for it.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class ItemHomeJingxuanVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  public ItemHomeJingxuanVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDesc, @NonNull ImageView videoImage, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoDesc = videoDesc;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeJingxuanVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated row has no parent, so its root layout params are not resolved against one until
    // a container adds it.
    return bind(inflater.inflate(R.layout.item_home_jingxuan_video, null, false));
  }

  @NonNull
  public static ItemHomeJingxuanVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is desc, then image, then title. When several views are absent, this
      // order decides which one is reported.
      id = R.id.video_desc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemHomeJingxuanVideoBinding((ConstraintLayout) rootView, videoDesc, videoImage,
          videoTitle);
    }
    // getResourceName yields text in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

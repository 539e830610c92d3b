/*
 * Row binding for item_recommend_video. inflate builds a parentless row and passes it to bind,
 * which finds each required child and returns them with the ConstraintLayout root, or throws for
 * the first one absent. Callers with a row they inflated themselves can call bind directly.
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

/**
 * Binding for one item_recommend_video row (RecommendVideoAdapter).
 */
public final class ItemRecommendVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  public ItemRecommendVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView videoDesc,
      @NonNull ImageView videoImage, @NonNull TextView videoTitle) {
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
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the size attributes on the row root take no effect from this call.
    return bind(inflater.inflate(R.layout.item_recommend_video, null, false));
  }

  @NonNull
  public static ItemRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    // The ids use underscores, such as video_desc, while the fields use camelCase. Each check sets
    // id first so that a break reports the right one.
    missingId: {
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

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ItemRecommendVideoBinding((ConstraintLayout) rootView, videoDesc, videoImage,
          videoTitle);
    }
    // If video_image is missing, video_desc has already passed, and the message names
    // <package>:id/video_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

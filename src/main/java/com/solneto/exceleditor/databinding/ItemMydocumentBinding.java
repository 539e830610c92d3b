/*
 * Binds a document list item layout with a title text view and a description text view. bind also
 * requires file_icon, an ImageView that is checked but not kept, so the layout must contain it for
 * binding to succeed. inflate hands a detached row to bind.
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

public final class ItemMydocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final TextView videoTitle;

  public ItemMydocumentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView videoDesc,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoDesc = videoDesc;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMydocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_mydocument, null, false));
  }

  @NonNull
  public static ItemMydocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fileIcon only proves the view exists. Callers cannot reach it through this binding and
      // would need their own lookup on getRoot().
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.video_desc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemMydocumentBinding((ConstraintLayout) rootView, videoDesc, videoTitle);
    }
    // Example: without file_icon the very first check breaks, so the message names file_icon even
    // when both text views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

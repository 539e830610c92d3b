/*
 * Binds a home template item layout with a title text view and an image view. bind resolves
 * tempate_title, then template_image, and returns the binding or throws naming the missing ID.
 * inflate builds a detached row for it.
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

public final class ItemHomeTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView templateTitle;

  @NonNull
  public final ImageView templateImage;

  public ItemHomeTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView templateTitle, @NonNull ImageView templateImage) {
    this.rootView = rootView;
    this.templateTitle = templateTitle;
    this.templateImage = templateImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_home_template, null, false));
  }

  @NonNull
  public static ItemHomeTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is spelled tempate_title while the field is templateTitle, so searching the layout
      // for the field name will not find the ID.
      id = R.id.tempate_title;
      TextView tempateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempateTitle == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // The local tempateTitle is passed into the templateTitle field. The cast needs a
      // ConstraintLayout root.
      return new ItemHomeTemplateBinding((ConstraintLayout) rootView, tempateTitle, templateImage);
    }
    // Example: if only template_image is missing, id holds R.id.template_image and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a product item layout: an image, an inner container, and text views for the description,
 * old price, price and product name. inflate yields a parentless row, and bind resolves six IDs in
 * a fixed order. bind either returns a binding holding all six or throws on the first absent one.
 * Every looked-up view becomes a field, so nothing is checked without being exposed.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgXscx;

  /**
   * This ConstraintLayout is nested inside the root and is a separate view from rootView.
   * Listeners set on one do not apply to the other.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  public ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgXscx,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgXscx = imgXscx;
    this.itemContainer = itemContainer;
    this.tvDescription = tvDescription;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached row, so an adapter must add getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.item_product, null, false));
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure path below can name it.
    missingId: {
      id = R.id.img_xscx;
      ImageView imgXscx = ViewBindings.findChildViewById(rootView, id);
      if (imgXscx == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_product_name is the only snake_case text view ID here; its field is tvProductName.
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The argument order must match the constructor, where
      // tvOldPrice comes before tvPrice.
      return new ItemProductBinding((ConstraintLayout) rootView, imgXscx, itemContainer,
          tvDescription, tvOldPrice, tvPrice, tvProductName);
    }
    // Example: if tvOldPrice and tvPrice are both missing, the break happens at tvOldPrice, so
    // only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

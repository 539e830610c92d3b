/*
 * Binds one row of the collection play list layout, holding its index text view and its vipLogo
 * text view. bind resolves both by ID and either returns the binding or throws an exception naming
 * the missing ID.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class ItemCollectionPlayListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView vipLogo;

  public ItemCollectionPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView vipLogo) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.vipLogo = vipLogo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it stays detached until the caller adds getRoot() to
    // a container.
    return bind(inflater.inflate(R.layout.item_collection_play_list, null, false));
  }

  @NonNull
  public static ItemCollectionPlayListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break reports the exact view not found.
    missingId: {
      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vipLogo;
      TextView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root. vipLogo is typed as TextView, so the layout must
      // use a TextView or a subclass for that ID.
      return new ItemCollectionPlayListBinding((ConstraintLayout) rootView, tvIndex, vipLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

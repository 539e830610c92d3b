/*
 * Holds typed references to a dialog layout's cancel, delete and share views, all under a
 * LinearLayout root. inflate builds the tree and passes it to bind; callers may also call bind on
 * an existing tree. bind looks up each view by ID in a fixed order and throws at the first one it
 * cannot find, so an instance built through bind has every field set.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class DlgDocumentOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout shareButton;

  public DlgDocumentOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDocumentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated tree detached, so the caller must add getRoot() to a
    // window or container itself.
    return bind(inflater.inflate(R.layout.dlg_document_operate, null, false));
  }

  @NonNull
  public static DlgDocumentOperateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return to the code after this block, where id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.btnCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new DlgDocumentOperateBinding((LinearLayout) rootView, cancelButton, deleteButton,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content-resolver file chooser layout, whose root must be a LinearLayout. bind requires
 * four views to be present: the keyword field, the file list, the clear icon and the search icon.
 * The resulting object exposes only the root, so those children have to be found again from
 * getRoot().
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class FragmentContentresolverFilechooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentContentresolverFilechooserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentresolverFilechooserBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contentresolver_filechooser, null, false));
  }

  @NonNull
  public static FragmentContentresolverFilechooserBinding bind(@NonNull View rootView) {
    int id;
    // These lookups act only as presence checks. The first one that returns null exits the block
    // with its ID left in id, and the message built below names that resource; if the RecyclerView
    // is absent, for example, it reports file_list.
    missingId: {
      id = R.id.etKeyWord;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.ivClearKeyword;
      ImageView ivClearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearKeyword == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout, even if
      // all four children were found.
      return new FragmentContentresolverFilechooserBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

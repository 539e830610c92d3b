/*
 * Binds the content-resolver file list layout: a keyword EditText, a search icon and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * checks four IDs in order and builds the object only when all of them resolve. The clear-keyword
 * icon is one of the required views but gets no field, and searchButton holds the view with ID
 * ivSearch.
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

public final class FragmentFileByContentResolverListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText keyWordInput;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView imageList;

  public FragmentFileByContentResolverListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keyWordInput, @NonNull ImageView searchButton,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.keyWordInput = keyWordInput;
    this.searchButton = searchButton;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileByContentResolverListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached tree, and the caller must attach its root.
    return bind(inflater.inflate(R.layout.fragment_file_by_content_resolver_list, null, false));
  }

  @NonNull
  public static FragmentFileByContentResolverListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etKeyWord;
      EditText keyWordInput = ViewBindings.findChildViewById(rootView, id);
      if (keyWordInput == null) {
        break missingId;
      }

      // This lookup only checks that the view exists, since its result is not passed to the
      // constructor. A layout without ivClearKeyword still makes binding fail.
      id = R.id.ivClearKeyword;
      ImageView clearKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (clearKeywordButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.rvImagelist;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      return new FragmentFileByContentResolverListBinding((LinearLayout) rootView, keyWordInput,
          searchButton, imageList);
    }
    // Reached only through a break. getResourceName turns the last ID tried into its full resource
    // name, so the exception reports the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

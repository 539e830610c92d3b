/*
 * Binds the extension-filtered file list layout and exposes its keyword EditText, file
 * RecyclerView, clear icon and search icon as final fields. bind walks the four IDs in the order
 * of the constructor's arguments and returns an instance only if every lookup succeeds. inflate is
 * a shortcut that builds a detached tree first. Each field is assigned once from a non-null
 * lookup, so code holding an instance from bind can use the fields without null checks.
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

public final class FragmentFileByExtentionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText keyWordInput;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView clearKeywordButton;

  @NonNull
  public final ImageView searchButton;

  public FragmentFileByExtentionListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keyWordInput, @NonNull RecyclerView fileList,
      @NonNull ImageView clearKeywordButton, @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.keyWordInput = keyWordInput;
    this.fileList = fileList;
    this.clearKeywordButton = clearKeywordButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileByExtentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached anywhere, and the caller must place it in
    // its own container.
    return bind(inflater.inflate(R.layout.fragment_file_by_extention_list, null, false));
  }

  @NonNull
  public static FragmentFileByExtentionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when several views are absent. If both etKeyWord
    // and file_list are missing, the exception names etKeyWord, because the block exits at the
    // first null.
    missingId: {
      id = R.id.etKeyWord;
      EditText keyWordInput = ViewBindings.findChildViewById(rootView, id);
      if (keyWordInput == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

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

      // The arguments follow the constructor's order, which here matches the lookup order.
      // Swapping the two ImageViews would still compile, but it would silently exchange the clear
      // and search fields.
      return new FragmentFileByExtentionListBinding((LinearLayout) rootView, keyWordInput, fileList,
          clearKeywordButton, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

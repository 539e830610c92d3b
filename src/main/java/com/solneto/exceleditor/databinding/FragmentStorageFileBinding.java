/*
 * Binds the storage file fragment layout to three of its views: a parent-directory button, a file
 * list and a current-directory label. inflate creates a detached view tree and passes it to bind.
 * bind looks up each view by ID and either builds the binding or throws, naming the first missing
 * view.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class FragmentStorageFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBackParentDir;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView tvCurrentDirectory;

  public FragmentStorageFileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackParentDir,
      @NonNull RecyclerView fileList, @NonNull TextView tvCurrentDirectory) {
    this.rootView = rootView;
    this.btnBackParentDir = btnBackParentDir;
    this.fileList = fileList;
    this.tvCurrentDirectory = tvCurrentDirectory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_storage_file, null, false));
  }

  @NonNull
  public static FragmentStorageFileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's ID is assigned before its null check, so breaking out leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.btnBackParentDir;
      TextView btnBackParentDir = ViewBindings.findChildViewById(rootView, id);
      if (btnBackParentDir == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tv_current_dirctory;
      TextView tvCurrentDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDirectory == null) {
        break missingId;
      }

      // Reaching this line means all three views exist; the cast requires a LinearLayout root.
      return new FragmentStorageFileBinding((LinearLayout) rootView, btnBackParentDir, fileList,
          tvCurrentDirectory);
    }
    // Example: for a missing file_list, id is R.id.file_list when the break happens, so the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

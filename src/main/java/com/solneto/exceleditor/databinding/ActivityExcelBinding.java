/*
 * Wraps the views of activity_excel. inflate produces a parentless tree and passes it to bind.
 * bind requires each referenced view to be present beneath the root and throws for the first one
 * it cannot find, so a returned binding never holds a null field.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

/**
 * Binding for activity_excel (ExcelActivity): the editor page runs in webview.
 */
public final class ActivityExcelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView menuSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only located here; its settings and what it loads are up to the caller.
   */
  @NonNull
  public final WebView webview;

  public ActivityExcelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView menuSave, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.menuSave = menuSave;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToRoot false leaves the caller to place the root in a window or
    // parent.
    return bind(inflater.inflate(R.layout.activity_excel, null, false));
  }

  @NonNull
  public static ActivityExcelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the success path. Finding all views returns from within it, and any
    // miss breaks out with id set to the view that was absent.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.menuSave;
      TextView menuSave = ViewBindings.findChildViewById(rootView, id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityExcelBinding((LinearLayout) rootView, btnBack, menuSave, tvTitle, webview);
    }
    // getResourceName turns the int id into readable text like <package>:id/menuSave for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed references for activity_local_webview. inflate builds the tree without a parent and calls
 * bind, which needs each required child beneath the root and throws naming the first it cannot
 * find. The webview is only located here; what it loads is up to the caller.
 */
package com.solneto.xbqcore.databinding;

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
 * Binding for activity_local_webview (LocalWebviewActivity).
 */
public final class ActivityLocalWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  public ActivityLocalWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.activity_local_webview, null, false));
  }

  @NonNull
  public static ActivityLocalWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each check records its id before searching. Finding all three returns from the block, and a
    // miss breaks out with id on the absent view.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      return new ActivityLocalWebviewBinding((LinearLayout) rootView, btnBack, tvTitle, webview);
    }
    // If webview alone is missing, the message ends in <package>:id/webview; getResourceName
    // throws its own exception for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of activity_feedback. inflate creates the layout with no parent
 * and delegates to bind. bind checks the children in a fixed order and either returns one binding
 * holding them all or throws for the first id it cannot find. A caller that already has the
 * inflated tree uses bind alone and sets getRoot() as its content.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

/**
 * Binding for activity_feedback (FeedbackActivity).
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layout's adContainer view must be a TTBannerView; otherwise assigning the lookup result
   * throws ClassCastException.
   */
  @NonNull
  public final TTBannerView adContainer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adContainer,
      @NonNull ImageButton btnBack, @NonNull Button btnSubmit, @NonNull EditText etContactPhone,
      @NonNull EditText etContent, @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etContactPhone = etContactPhone;
    this.etContent = etContent;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root's own layout attributes are not applied until the caller
    // adds it somewhere.
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // On failure, each check breaks out with id naming the view just missed. The return inside the
    // block is the only way to skip the throw below.
    missingId: {
      id = R.id.adContainer;
      TTBannerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityFeedbackBinding((LinearLayout) rootView, adContainer, btnBack, btnSubmit,
          etContactPhone, etContent, etTitle);
    }
    // Example: if etContent is absent, the checks pass adContainer, btnBack, btnSubmit and
    // etContactPhone, then break with id set for etContent, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the register fragment layout, so callers avoid repeated
 * ID lookups. Callers either inflate the layout through inflate or hand an existing root to bind.
 * Both paths end in bind, which resolves each child by ID in a fixed order and builds the instance
 * only when every required view is present. The fields are final and set once in the constructor,
 * so one instance stays tied to one view tree.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnGoLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox ckbReadPrivacyAlready;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Takes views already resolved by bind. The constructor runs no checks of its own, so views
   * passed from another layout go unnoticed here.
   */
  public FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnGoLogin, @NonNull TextView btnRegister,
      @NonNull CheckBox ckbReadPrivacyAlready, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etPhoneNumber,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoLogin = btnGoLogin;
    this.btnRegister = btnRegister;
    this.ckbReadPrivacyAlready = ckbReadPrivacyAlready;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root detached from any hierarchy,
    // so the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.fragment_register, null, false));
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null test. A break therefore leaves id naming
    // the first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoLogin;
      TextView btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ckbReadPrivacyAlready;
      CheckBox ckbReadPrivacyAlready = ViewBindings.findChildViewById(rootView, id);
      if (ckbReadPrivacyAlready == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // guideline2 and toolbar must exist for bind to succeed, even though neither is kept in a
      // field.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnBack, btnGoLogin, btnRegister,
          ckbReadPrivacyAlready, etPassword, etPasswordConfirm, etPhoneNumber, tvPrivacy);
    }
    // Example: if the layout lacks tvPrivacy, the nine earlier lookups succeed and id holds
    // R.id.tvPrivacy. The message then ends with that ID's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login layout: the app icon, the phone and password inputs, a privacy CheckBox with its
 * text, and the login and go-register text buttons. bind requires ten views, including a back
 * ImageButton, a Guideline and a RelativeLayout toolbar that are checked but not kept, and it
 * throws at the first missing one. inflate inflates the layout detached and then defers to bind.
 * The root must be a LinearLayout for the final cast to succeed.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView goRegisterButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CheckBox readPrivacyCheckBox;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final TextView privacyText;

  /**
   * Fields are assigned straight from the arguments with no checks of their own. Only bind
   * guarantees that they are non-null.
   */
  public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView goRegisterButton, @NonNull TextView loginButton,
      @NonNull CheckBox readPrivacyCheckBox, @NonNull EditText passwordInput,
      @NonNull EditText phoneNumberInput, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.goRegisterButton = goRegisterButton;
    this.loginButton = loginButton;
    this.readPrivacyCheckBox = readPrivacyCheckBox;
    this.passwordInput = passwordInput;
    this.phoneNumberInput = phoneNumberInput;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so layout parameters from a container are not applied
    // until the caller attaches the root.
    return bind(inflater.inflate(R.layout.fragment_login, null, false));
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null jumps out of the block with its ID still
    // in id.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // btnBack is required but has no field, so its absence fails binding even though the object
      // never exposes it.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoRegister;
      TextView goRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.ckbReadPrivacyAlready;
      CheckBox readPrivacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (readPrivacyCheckBox == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The Guideline class comes from ConstraintLayout. A different view type at guideline1 makes
      // this assignment throw ClassCastException rather than the missing-ID exception.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // The toolbar is read as a RelativeLayout here and is only checked for presence.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The argument order must match the constructor. passwordInput and phoneNumberInput are both
      // EditTexts, so swapping them would compile but would exchange the two inputs.
      return new FragmentLoginBinding((LinearLayout) rootView, appIcon, goRegisterButton,
          loginButton, readPrivacyCheckBox, passwordInput, phoneNumberInput, privacyText);
    }
    // The message names the first view, in lookup order, that bind failed to find. If only
    // tvPrivacy is absent, every earlier lookup succeeds and tvPrivacy is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

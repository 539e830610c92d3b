/*
 * Binds the fragment_mine layout. Its fields cover the about, feedback, privacy, user agreement,
 * setting and clear-cache rows, the VIP buy and renew buttons, the user id, name and VIP expiry
 * texts, the tv_jiesuo_more text, and the containers of the user area and VIP panel. bind requires
 * sixteen views in a fixed order and throws a NullPointerException naming the first absent ID. The
 * TTBannerView at adview and the user icon are among them, checked for presence but not stored.
 * inflate creates a detached tree and passes it to bind, which casts the root to LinearLayout.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsButton;

  /**
   * buyVipButton and renewVipButton are TextViews, while the row-style buttons are LinearLayouts.
   * The layout must use these classes at the matching IDs.
   */
  @NonNull
  public final TextView buyVipButton;

  @NonNull
  public final LinearLayout clearCacheButton;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final LinearLayout privacyButton;

  @NonNull
  public final TextView renewVipButton;

  @NonNull
  public final LinearLayout settingButton;

  @NonNull
  public final LinearLayout userAgreementButton;

  @NonNull
  public final TextView jiesuoMoreText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView vipExpireTimeText;

  /**
   * userContainer must be a ConstraintLayout and vipPanel a RelativeLayout, or a subclass of each.
   * Any other class at those IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final RelativeLayout vipPanel;

  /**
   * Here the parameter order matches the field order. bind passes its arguments in the same
   * sequence, so the order must stay consistent when a view is added or removed.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsButton,
      @NonNull TextView buyVipButton, @NonNull LinearLayout clearCacheButton,
      @NonNull LinearLayout feedbackButton, @NonNull LinearLayout privacyButton,
      @NonNull TextView renewVipButton, @NonNull LinearLayout settingButton,
      @NonNull LinearLayout userAgreementButton, @NonNull TextView jiesuoMoreText,
      @NonNull TextView userIdText, @NonNull TextView userNameText,
      @NonNull TextView vipExpireTimeText, @NonNull ConstraintLayout userContainer,
      @NonNull RelativeLayout vipPanel) {
    this.rootView = rootView;
    this.aboutUsButton = aboutUsButton;
    this.buyVipButton = buyVipButton;
    this.clearCacheButton = clearCacheButton;
    this.feedbackButton = feedbackButton;
    this.privacyButton = privacyButton;
    this.renewVipButton = renewVipButton;
    this.settingButton = settingButton;
    this.userAgreementButton = userAgreementButton;
    this.jiesuoMoreText = jiesuoMoreText;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
    this.vipExpireTimeText = vipExpireTimeText;
    this.userContainer = userContainer;
    this.vipPanel = vipPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the returned root is not attached, and the caller decides
    // where to add it.
    return bind(inflater.inflate(R.layout.fragment_mine, null, false));
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, leaving its ID in id for the
    // message below.
    missingId: {
      // The adview lookup comes first, so when it is absent the exception names adview even if
      // later views are also missing. A view of another class at that ID fails with
      // ClassCastException instead.
      id = R.id.adview;
      TTBannerView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      LinearLayout aboutUsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsButton == null) {
        break missingId;
      }

      id = R.id.btnBuyVip;
      TextView buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      LinearLayout clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.btnRenewVip;
      TextView renewVipButton = ViewBindings.findChildViewById(rootView, id);
      if (renewVipButton == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      LinearLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.btn_user_agreement;
      LinearLayout userAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementButton == null) {
        break missingId;
      }

      id = R.id.tv_jiesuo_more;
      TextView jiesuoMoreText = ViewBindings.findChildViewById(rootView, id);
      if (jiesuoMoreText == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      TextView vipExpireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpireTimeText == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // user_icon is required but only checked, so the object has no field through which to set
      // the icon.
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vipPanel;
      RelativeLayout vipPanel = ViewBindings.findChildViewById(rootView, id);
      if (vipPanel == null) {
        break missingId;
      }

      // This call passes fourteen child views plus the root, in the constructor's order. That
      // order follows bind's lookup order, minus the two views that are checked but not stored.
      return new FragmentMineBinding((LinearLayout) rootView, aboutUsButton, buyVipButton,
          clearCacheButton, feedbackButton, privacyButton, renewVipButton, settingButton,
          userAgreementButton, jiesuoMoreText, userIdText, userNameText, vipExpireTimeText,
          userContainer, vipPanel);
    }
    // getResourceName turns the failing ID into its resource name. If tvUserName is missing after
    // all earlier lookups succeed, the exception names tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

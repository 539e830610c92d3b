/*
 * Binds the home screen layout, giving typed access to its action buttons, the app name text and
 * two RecyclerViews for templates and videos. bind finds fifteen views by ID in a fixed order and
 * fails with a NullPointerException naming the first one that is absent. inflate first inflates
 * the layout detached and then calls bind. Three of the required views, iv1, toolbar and tv1, are
 * checked for presence but not stored, so this object's fields cannot reach them.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nfdata.excel.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout jichuButton;

  /**
   * Unlike the other action buttons here, which are LinearLayouts, this one is an ImageButton. A
   * view of another class at btn_my_document makes the assignment in bind throw ClassCastException
   * instead of the missing-ID exception.
   */
  @NonNull
  public final ImageButton myDocumentButton;

  @NonNull
  public final LinearLayout newDocumentButton;

  @NonNull
  public final LinearLayout openLocalFileButton;

  @NonNull
  public final LinearLayout paibanButton;

  @NonNull
  public final LinearLayout shortcutKeyButton;

  /**
   * This one is a TextView rather than a container, so click handling is attached directly to the
   * text.
   */
  @NonNull
  public final TextView viewMoreTemplatesButton;

  @NonNull
  public final LinearLayout wenmiButton;

  @NonNull
  public final LinearLayout xingzhengButton;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Parameter order puts templateList before appNameText, which is the reverse of the field order.
   * bind passes them in this same order, so any change to the list must be made in both places.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout jichuButton,
      @NonNull ImageButton myDocumentButton, @NonNull LinearLayout newDocumentButton,
      @NonNull LinearLayout openLocalFileButton, @NonNull LinearLayout paibanButton,
      @NonNull LinearLayout shortcutKeyButton, @NonNull TextView viewMoreTemplatesButton,
      @NonNull LinearLayout wenmiButton, @NonNull LinearLayout xingzhengButton,
      @NonNull RecyclerView templateList, @NonNull TextView appNameText,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.jichuButton = jichuButton;
    this.myDocumentButton = myDocumentButton;
    this.newDocumentButton = newDocumentButton;
    this.openLocalFileButton = openLocalFileButton;
    this.paibanButton = paibanButton;
    this.shortcutKeyButton = shortcutKeyButton;
    this.viewMoreTemplatesButton = viewMoreTemplatesButton;
    this.wenmiButton = wenmiButton;
    this.xingzhengButton = xingzhengButton;
    this.appNameText = appNameText;
    this.templateList = templateList;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id keeps the ID being
    // tried, which the exception after the block then names.
    missingId: {
      id = R.id.btnJichu;
      LinearLayout jichuButton = ViewBindings.findChildViewById(rootView, id);
      if (jichuButton == null) {
        break missingId;
      }

      id = R.id.btn_my_document;
      ImageButton myDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (myDocumentButton == null) {
        break missingId;
      }

      id = R.id.btnNewDocument;
      LinearLayout newDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (newDocumentButton == null) {
        break missingId;
      }

      id = R.id.btnOpenLocalFile;
      LinearLayout openLocalFileButton = ViewBindings.findChildViewById(rootView, id);
      if (openLocalFileButton == null) {
        break missingId;
      }

      id = R.id.btnPaiban;
      LinearLayout paibanButton = ViewBindings.findChildViewById(rootView, id);
      if (paibanButton == null) {
        break missingId;
      }

      id = R.id.btnShortcutKey;
      LinearLayout shortcutKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (shortcutKeyButton == null) {
        break missingId;
      }

      id = R.id.btnViewMoreTemplates;
      TextView viewMoreTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTemplatesButton == null) {
        break missingId;
      }

      id = R.id.btnWenmi;
      LinearLayout wenmiButton = ViewBindings.findChildViewById(rootView, id);
      if (wenmiButton == null) {
        break missingId;
      }

      id = R.id.btnXingzheng;
      LinearLayout xingzhengButton = ViewBindings.findChildViewById(rootView, id);
      if (xingzhengButton == null) {
        break missingId;
      }

      // iv1 must be present in the layout, but it is only checked here. Its absence still raises
      // the exception below.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      // The toolbar and tv1 lookups that follow are also presence-only checks, and their views are
      // not kept.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter list, not the field list. Swapping two
      // LinearLayout buttons here would compile but would mix up which field holds which view.
      return new FragmentHomeBinding((LinearLayout) rootView, jichuButton, myDocumentButton,
          newDocumentButton, openLocalFileButton, paibanButton, shortcutKeyButton,
          viewMoreTemplatesButton, wenmiButton, xingzhengButton, templateList, appNameText,
          videoList);
    }
    // getResourceName expands the failing ID into a full resource name. A missing btnPaiban, for
    // example, is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

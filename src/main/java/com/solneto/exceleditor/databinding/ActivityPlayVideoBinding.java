/*
 * Binds the activity_play_video layout: a banner, a back button, a video player, two lists and a
 * title. bind searches seven ids in order and keeps all of them except toolbar. It throws a
 * NullPointerException that names the first absent id. inflate feeds a detached tree into bind,
 * and getRoot hands back the LinearLayout root for display.
 */
package com.solneto.exceleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.nfdata.excel.R;
import com.solneto.xbqad.csj.TTBannerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTBannerView adView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Found under id jz_video. The lookup's generic type is taken from this field, so a view of
   * another class under that id fails with ClassCastException at the assignment, not with the
   * missing-view message.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  /**
   * Bound from id play_list, a separate RecyclerView from recommendVideoList; each is configured
   * independently by the caller.
   */
  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final RecyclerView recommendVideoList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes already-found views and keeps them unchanged; nothing here checks that they belong to
   * one layout.
   */
  public ActivityPlayVideoBinding(@NonNull LinearLayout rootView, @NonNull TTBannerView adView,
      @NonNull ImageButton btnBack, @NonNull JzvdStd videoPlayer,
      @NonNull RecyclerView playList, @NonNull RecyclerView recommendVideoList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.videoPlayer = videoPlayer;
    this.playList = playList;
    this.recommendVideoList = recommendVideoList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_play_video, null, false));
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview;
      TTBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.play_list;
      RecyclerView playList = ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.recommend_video_list;
      RecyclerView recommendVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideoList == null) {
        break missingId;
      }

      // toolbar only has to be present; it is not passed to the constructor, so callers needing it
      // must look it up again.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((LinearLayout) rootView, adView, btnBack, videoPlayer,
          playList, recommendVideoList, tvTitle);
    }
    // Because id is reassigned before every lookup, the name resolved here always matches the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

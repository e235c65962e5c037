/*
 * Declares public final handles for the fifteen named views of the video_detail_header layout,
 * including an AdView banner from the Google Mobile Ads library and a CircleImageView avatar, plus
 * the static inflate and bind helpers. Every helper ends in a ViewDataBinding call with
 * R.layout.video_detail_header. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones accept the component directly. A
 * subclass locates the views and passes them to the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

import com.google.android.gms.ads.AdView;

/**
 * Binding for video_detail_header: the video's title, date, views, score and description, the
 * teacher row with favor, share and report buttons, an ad banner and the comment area title.
 */
public abstract class VideoDetailHeaderBinding extends ViewDataBinding {
  /**
   * Only a reference to the banner view; nothing in this class makes an ad request on it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView goAllCommentIv;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView teacherDescTv;

  @NonNull
  public final TextView teacherJobTv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView teacherScoreTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView videoScoreTv;

  @NonNull
  public final TextView watchTv;

  /**
   * Takes fifteen views in alphabetical field order. Many share TextView or ImageView, so a wrong
   * order still compiles and silently swaps fields such as timeTv and titleTv.
   */
  protected VideoDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, CircleImageView avatarIv, ImageView favorBtn, TextView fromTv,
      ImageView goAllCommentIv, ImageView reportBtn, ImageView shareBtn, TextView teacherDescTv,
      TextView teacherJobTv, TextView teacherNameTv, TextView teacherScoreTv, TextView timeTv,
      TextView titleTv, TextView videoScoreTv, TextView watchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.avatarIv = avatarIv;
    this.favorBtn = favorBtn;
    this.fromTv = fromTv;
    this.goAllCommentIv = goAllCommentIv;
    this.reportBtn = reportBtn;
    this.shareBtn = shareBtn;
    this.teacherDescTv = teacherDescTv;
    this.teacherJobTv = teacherJobTv;
    this.teacherNameTv = teacherNameTv;
    this.teacherScoreTv = teacherScoreTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.videoScoreTv = videoScoreTv;
    this.watchTv = watchTv;
  }

  @NonNull
  public static VideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the header to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoDetailHeaderBinding>inflateInternal(inflater, R.layout.video_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static VideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<VideoDetailHeaderBinding>inflateInternal(inflater, R.layout.video_detail_header, null, false, component);
  }

  public static VideoDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a video_detail_header tree.
    return (VideoDetailHeaderBinding)bind(component, view, R.layout.video_detail_header);
  }
}

/*
 * Holds typed handles for the home_video_item layout, which carries a video tile's cover, avatar,
 * title, score, watch count and more button alongside a TemplateView and an adTag label. The
 * static inflate overloads build the tree through ViewDataBinding.inflateInternal with
 * R.layout.home_video_item, and bind wraps an existing root. The forms without a component insert
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.ixdator.beelink.base.widget.CustomRoundAngleImageView;

/**
 * Binding for home_video_item: one video tile, or the native-ad slot that shares its row.
 */
public abstract class HomeVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTag;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final CustomRoundAngleImageView coverIv;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView watchTv;

  /**
   * Takes nine views in alphabetical order. adTag, scoreTv, titleTv and watchTv are all TextView,
   * so passing them in the wrong order compiles but mixes up the fields.
   */
  protected HomeVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTag, TemplateView adView, CircleImageView avatarIv,
      CustomRoundAngleImageView coverIv, LinearLayout itemContainer, ImageView moreBtn,
      TextView scoreTv, TextView titleTv, TextView watchTv) {
    // super runs first and the views are assigned after it, so the fields are still unset while
    // the parent constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTag = adTag;
    this.adView = adView;
    this.avatarIv = avatarIv;
    this.coverIv = coverIv;
    this.itemContainer = itemContainer;
    this.moreBtn = moreBtn;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
    this.watchTv = watchTv;
  }

  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tile to root at once. false leaves attachment to the caller,
    // while root still provides layout parameters.
    return ViewDataBinding.<HomeVideoItemBinding>inflateInternal(inflater, R.layout.home_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeVideoItemBinding>inflateInternal(inflater, R.layout.home_video_item, null, false, component);
  }

  public static HomeVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a home_video_item tree.
    return (HomeVideoItemBinding)bind(component, view, R.layout.home_video_item);
  }
}

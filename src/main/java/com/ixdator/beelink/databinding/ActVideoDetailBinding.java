/*
 * Typed access to the act_video_detail views through the Android Data Binding library's
 * ViewDataBinding. inflate builds the tree and bind wraps a tree already built. Both return the
 * subclass registered for R.layout.act_video_detail, with the five final fields filled before
 * returning. The overloads that take a component use it, and the rest pass DataBindingUtil's
 * default.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

import cn.jzvd.JzvdStd;

/**
 * Binding for act_video_detail: the video player (or its cover and play button) with a back
 * button above the list that holds the video header and the comments.
 */
public abstract class ActVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView coverIv;

  /**
   * Typed as JzvdStd from the cn.jzvd library, so the layout's jz_video element must be that class
   * or a subclass of it.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final ImageView playBtn;

  /**
   * Typed as the app's PullToRefreshRecyclerView, so a plain RecyclerView at refresh_view would
   * fail the subclass cast.
   */
  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  /**
   * The subclass passes zero for _localFieldCount, as this layout observes no fields.
   */
  protected ActVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView coverIv, JzvdStd jzVideo, ImageView playBtn,
      PullToRefreshRecyclerView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.coverIv = coverIv;
    this.jzVideo = jzVideo;
    this.playBtn = playBtn;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the static return type; the instance comes from the
    // library's mapping for the layout id.
    return ViewDataBinding.<ActVideoDetailBinding>inflateInternal(inflater, R.layout.act_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned without layout parameters from a parent.
    return ViewDataBinding.<ActVideoDetailBinding>inflateInternal(inflater, R.layout.act_video_detail, null, false, component);
  }

  public static ActVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view roots an act_video_detail tree, because the library rejects
    // other views first.
    return (ActVideoDetailBinding)bind(component, view, R.layout.act_video_detail);
  }
}

/*
 * Holds the seven views of act_order_course as final typed fields and provides static inflate and
 * bind factories. The fields include a JzvdStd video player from the cn.jzvd library and the app's
 * PullToRefreshRecyclerView. Every inflate overload ends in inflateInternal with
 * R.layout.act_order_course, and bind wraps a view already inflated from it.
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
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

import cn.jzvd.JzvdStd;

/**
 * Binding for act_order_course: title bar, course video or cover with the "1 ON n" badge, the
 * course title, the header/comment list and the order button under it.
 */
public abstract class ActOrderCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIv;

  /**
   * A JzvdStd from the cn.jzvd package rather than a platform view, so playback is driven through
   * that class.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topRightStatusTv;

  /**
   * Arguments arrive in alphabetical field order; two ImageViews and three TextViews share types,
   * so swapping two of them still compiles but wires the wrong view.
   */
  protected ActOrderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverIv, JzvdStd jzVideo, TextView orderBtn, ImageView playBtn,
      PullToRefreshRecyclerView refreshView, TextView titleTv, TextView topRightStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.jzVideo = jzVideo;
    this.orderBtn = orderBtn;
    this.playBtn = playBtn;
    this.refreshView = refreshView;
    this.titleTv = titleTv;
    this.topRightStatusTv = topRightStatusTv;
  }

  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, with no parent layout parameters.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, null, false, component);
  }

  public static ActOrderCourseBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the act_order_course layout id to this type.
    return (ActOrderCourseBinding)bind(component, view, R.layout.act_order_course);
  }
}

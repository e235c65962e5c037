/*
 * Holds typed references to the views of the frag_home_subscribe layout and gives static entry
 * points that either inflate that layout or attach to a view already built from it. Each overload
 * without a component argument forwards to its twin with DataBindingUtil.getDefaultComponent(),
 * and the twin hands R.layout.frag_home_subscribe to ViewDataBinding. FragHomeSubscribeBindingImpl
 * collects the views and passes them to the protected constructor, which stores each in a final
 * public field. The included title row is exposed as its own HomeItemTitleBinding rather than as a
 * plain view, so its arrow and title can be reached through it.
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

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshHorizontalRecycleView;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class FragHomeSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  /**
   * Horizontal pull-to-refresh list, kept apart from the vertical refreshView below; both come
   * from the same layout.
   */
  @NonNull
  public final PullToRefreshHorizontalRecycleView horRefreshView;

  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View statusBarView;

  /**
   * Binding of the included home_item_title row; its own views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final HomeItemTitleBinding subscribeLayout;

  /**
   * Stores views already located by the subclass; this class does no lookup itself, so the
   * argument order must match the field each value lands in.
   */
  protected FragHomeSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ImageView calendarBtn, LinearLayout containerLayout,
      ImageView emptyIv, LinearLayout emptyLayout, TextView emptyTv,
      PullToRefreshHorizontalRecycleView horRefreshView, PullToRefreshRecyclerView refreshView,
      TextView searchTv, View statusBarView, HomeItemTitleBinding subscribeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.calendarBtn = calendarBtn;
    this.containerLayout = containerLayout;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.horRefreshView = horRefreshView;
    this.refreshView = refreshView;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
    this.subscribeLayout = subscribeLayout;
  }

  /**
   * Inflates a fresh view tree; with attachToRoot true the new root is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class
    // ViewDataBinding builds for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_subscribe, null, false, component);
  }

  public static FragHomeSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (FragHomeSubscribeBinding)bind(component, view, R.layout.frag_home_subscribe);
  }
}

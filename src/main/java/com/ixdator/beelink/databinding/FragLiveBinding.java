/*
 * Holds typed references to the views of the frag_live layout and gives static entry points that
 * inflate the layout or bind to a view already made from it. Overloads without a component
 * argument forward to their twin with DataBindingUtil.getDefaultComponent(), and each twin passes
 * R.layout.frag_live to ViewDataBinding. FragLiveBindingImpl locates the five views and hands them
 * to the protected constructor, which keeps them in final public fields.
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
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class FragLiveBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View statusBarView;

  /**
   * Takes views already found by the subclass; the argument order must match the field each one is
   * stored in.
   */
  protected FragLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ImageView calendarBtn, PullToRefreshRecyclerView refreshView,
      TextView searchTv, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.calendarBtn = calendarBtn;
    this.refreshView = refreshView;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_live, null, false, component);
  }

  public static FragLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the shared helper to this type.
    return (FragLiveBinding)bind(component, view, R.layout.frag_live);
  }
}

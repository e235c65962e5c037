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

/**
 * Holds typed references to the five ID'd views of the frag_home layout: a circular avatar image,
 * an ImageView, a pull-to-refresh recycler view, a TextView and a plain View. The inflate
 * overloads create the tree from that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that was already inflated from it. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
public abstract class FragHomeBinding extends ViewDataBinding {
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
   * Parameters are in alphabetical order of the field names, and the subclass casts its slots in
   * that order. Keep the two aligned when views change.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ImageView calendarBtn, PullToRefreshRecyclerView refreshView,
      TextView searchTv, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.calendarBtn = calendarBtn;
    this.refreshView = refreshView;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only to resolve layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root element's layout attributes are not resolved, and the caller adds
    // the returned root itself.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  public static FragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for view, and the cast expects a view inflated from
    // frag_home.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }
}

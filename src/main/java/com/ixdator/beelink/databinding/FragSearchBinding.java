/*
 * Holds the single pull-to-refresh list of the frag_search layout and gives static entry points
 * that inflate the layout or bind to a view already made from it. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(), and their twins pass
 * R.layout.frag_search to ViewDataBinding. FragSearchBindingImpl finds the list and hands it to
 * the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class FragSearchBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  /**
   * Stores the list found by the subclass; this class does no view lookup of its own.
   */
  protected FragSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root joins root; otherwise root only gives layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_search, null, false, component);
  }

  public static FragSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result of the shared helper to this type.
    return (FragSearchBinding)bind(component, view, R.layout.frag_search);
  }
}

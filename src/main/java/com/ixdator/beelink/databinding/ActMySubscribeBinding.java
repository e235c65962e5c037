/*
 * Exposes the three views of act_my_subscribe, a LinearLayout, a TextView and a
 * PullToRefreshRecyclerView, as final fields set once by the constructor, with static factories to
 * get a binding. The inflate overloads all reach inflateInternal with R.layout.act_my_subscribe;
 * those without a component use the default one. bind attaches to a view that is already inflated.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Binding for act_my_subscribe: the followed-teacher list and the empty view.
 */
public abstract class ActMySubscribeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  /**
   * Arguments come in alphabetical field order; the subclass supplies each from its slot array.
   */
  protected ActMySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, TextView emptyTv, PullToRefreshRecyclerView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActMySubscribeBinding>inflateInternal(inflater, R.layout.act_my_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, with no parent layout parameters.
    return ViewDataBinding.<ActMySubscribeBinding>inflateInternal(inflater, R.layout.act_my_subscribe, null, false, component);
  }

  public static ActMySubscribeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the act_my_subscribe layout id to this type.
    return (ActMySubscribeBinding)bind(component, view, R.layout.act_my_subscribe);
  }
}

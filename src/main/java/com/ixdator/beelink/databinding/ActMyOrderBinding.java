/*
 * Gives the act_my_order screen's five views to callers as final typed fields and offers static
 * ways to create or attach the binding. Every inflate overload ends in inflateInternal with
 * R.layout.act_my_order, differing only in parent, attach flag and component. bind wraps a view
 * that was already inflated from that layout.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Binding for act_my_order: its own search header, the booking list and the empty view.
 */
public abstract class ActMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText inputEt;

  /**
   * A PullToRefreshRecyclerView from the app's own widget package, not a platform view.
   */
  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  /**
   * Arguments come in alphabetical field order; the subclass fills each from its slot, for example
   * emptyLayout from slot 4.
   */
  protected ActMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout emptyLayout, TextView emptyTv, EditText inputEt,
      PullToRefreshRecyclerView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.inputEt = inputEt;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActMyOrderBinding>inflateInternal(inflater, R.layout.act_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<ActMyOrderBinding>inflateInternal(inflater, R.layout.act_my_order, null, false, component);
  }

  public static ActMyOrderBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the act_my_order layout id to this type.
    return (ActMyOrderBinding)bind(component, view, R.layout.act_my_order);
  }
}

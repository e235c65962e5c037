/*
 * Gives typed access to the one named view of the act_all_comment_list layout. The binding is
 * created either by inflating that layout or by binding a view already inflated from it. Each
 * static method ends in a ViewDataBinding call with R.layout.act_all_comment_list, using
 * DataBindingUtil's default component when none is given.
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

/**
 * Binding for act_all_comment_list: the title bar and the refreshable list of all comments.
 */
public abstract class ActAllCommentListBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView refreshView;

  /**
   * The subclass passes this view from its mapped bindings; refreshView is set once and never
   * changed.
   */
  protected ActAllCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActAllCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAllCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual inflater meaning: when it is true, the inflated layout is added
    // to root.
    return ViewDataBinding.<ActAllCommentListBinding>inflateInternal(inflater, R.layout.act_all_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActAllCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAllCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated without a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ActAllCommentListBinding>inflateInternal(inflater, R.layout.act_all_comment_list, null, false, component);
  }

  public static ActAllCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAllCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_all_comment_list; the result of the base bind call is cast to
    // this type.
    return (ActAllCommentListBinding)bind(component, view, R.layout.act_all_comment_list);
  }
}

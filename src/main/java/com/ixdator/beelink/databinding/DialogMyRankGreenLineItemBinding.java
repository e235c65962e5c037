/*
 * Holds typed references to the two ID'd views of the dialog_my_rank_green_line_item layout and
 * gives static ways to obtain them. The inflate overloads build a new view tree from that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component and otherwise behave like their deprecated twins.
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

public abstract class DialogMyRankGreenLineItemBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView rankTv;

  /**
   * Subclasses pass in views already found in the inflated tree, and the references stay fixed for
   * the binding's lifetime.
   */
  protected DialogMyRankGreenLineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineView, ImageView rankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.rankTv = rankTv;
  }

  @NonNull
  public static DialogMyRankGreenLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankGreenLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyRankGreenLineItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_green_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyRankGreenLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankGreenLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the layout's root attributes unresolved against
    // any parent, and the caller must add the returned root view itself.
    return ViewDataBinding.<DialogMyRankGreenLineItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_green_line_item, null, false, component);
  }

  public static DialogMyRankGreenLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyRankGreenLineItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this type.
    return (DialogMyRankGreenLineItemBinding)bind(component, view, R.layout.dialog_my_rank_green_line_item);
  }
}

/*
 * Gives typed access to two views of the activity_share layout, a TextView and a LinearLayout, and
 * creates bindings for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_share. Every bind overload ends in the inherited bind(component, view,
 * layoutId). Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass ActivityShareBindingImpl fills both fields once, in its constructor, so they are set
 * before any caller gets the binding.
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

/**
 * Binding for activity_share: the share sheet, whose targets are added to containerLayout.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Both fields are final and are assigned only here. _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params for the inflated view. If it is
    // true, the inflated tree is added to root as well.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and no container layout
    // params, so the caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_share. A view from another
    // layout yields a different binding type.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}

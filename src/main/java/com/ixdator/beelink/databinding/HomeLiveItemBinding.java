/*
 * Exposes the container_layout row of home_live_item as a public final field. It also offers
 * inflate and bind entry points that all end in library calls with R.layout.home_live_item; the
 * overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for home_live_item: the horizontally scrolling row that holds the live-class cards.
 */
public abstract class HomeLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * A subclass supplies containerLayout after locating it in the inflated tree. The field is
   * final, so the handle cannot be replaced later.
   */
  protected HomeLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, but the return value is still the
    // binding, not root.
    return ViewDataBinding.<HomeLiveItemBinding>inflateInternal(inflater, R.layout.home_live_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so the caller must add binding.getRoot() to a view group
    // itself.
    return ViewDataBinding.<HomeLiveItemBinding>inflateInternal(inflater, R.layout.home_live_item, null, false, component);
  }

  public static HomeLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLiveItemBinding)bind(component, view, R.layout.home_live_item);
  }
}

/*
 * Creates bindings for calendar_normal_item and exposes no views as fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.calendar_normal_item. Every bind overload
 * ends in the inherited bind(component, view, layoutId). The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for calendar_normal_item: an empty hour cell; no view is read by the code.
 */
public abstract class CalendarNormalItemBinding extends ViewDataBinding {
  /**
   * There are no view arguments, since the layout exposes none as fields.
   */
  protected CalendarNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CalendarNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params. If it is true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<CalendarNormalItemBinding>inflateInternal(inflater, R.layout.calendar_normal_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must add to a container.
    return ViewDataBinding.<CalendarNormalItemBinding>inflateInternal(inflater, R.layout.calendar_normal_item, null, false, component);
  }

  public static CalendarNormalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarNormalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from calendar_normal_item.
    return (CalendarNormalItemBinding)bind(component, view, R.layout.calendar_normal_item);
  }
}

/*
 * Gives typed access to two views of calendar_row_header, a TextView and a plain View, and creates
 * bindings for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.calendar_row_header. Every bind overload ends in the inherited bind(component, view,
 * layoutId). Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * CalendarRowHeaderBindingImpl assigns both final fields once, in its constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for calendar_row_header: one hour label of the calendar's first column.
 */
public abstract class CalendarRowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTv;

  @NonNull
  public final View dividerLine;

  /**
   * Each field is set only here. _localFieldCount is how many observable fields the subclass
   * watches.
   */
  protected CalendarRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayTv, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static CalendarRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params. If it is true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<CalendarRowHeaderBinding>inflateInternal(inflater, R.layout.calendar_row_header, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must attach.
    return ViewDataBinding.<CalendarRowHeaderBinding>inflateInternal(inflater, R.layout.calendar_row_header, null, false, component);
  }

  public static CalendarRowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarRowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from calendar_row_header.
    return (CalendarRowHeaderBinding)bind(component, view, R.layout.calendar_row_header);
  }
}

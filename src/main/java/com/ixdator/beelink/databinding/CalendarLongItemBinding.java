/*
 * Gives typed access to three views of calendar_long_item, a TableRow, a TextView and a plain
 * View, and creates bindings for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.calendar_long_item. Every bind overload ends in
 * the inherited bind(component, view, layoutId). Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). CalendarLongItemBindingImpl fills the three final fields
 * once, in its constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for calendar_long_item: a course cell that spans one or more hours.
 */
public abstract class CalendarLongItemBinding extends ViewDataBinding {
  @NonNull
  public final TableRow courseRow;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final View dividerLine;

  /**
   * Each view is assigned exactly once here. _localFieldCount is how many observable fields the
   * subclass watches.
   */
  protected CalendarLongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow courseRow, TextView courseTitleTv, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRow = courseRow;
    this.courseTitleTv = courseTitleTv;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static CalendarLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params. If it is true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<CalendarLongItemBinding>inflateInternal(inflater, R.layout.calendar_long_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarLongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root with no container layout params, and the
    // caller must attach it.
    return ViewDataBinding.<CalendarLongItemBinding>inflateInternal(inflater, R.layout.calendar_long_item, null, false, component);
  }

  public static CalendarLongItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarLongItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from calendar_long_item.
    return (CalendarLongItemBinding)bind(component, view, R.layout.calendar_long_item);
  }
}

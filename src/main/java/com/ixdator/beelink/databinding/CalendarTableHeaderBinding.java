/*
 * Gives typed access to the fourteen TextViews of calendar_table_header, seven week labels and
 * seven date labels numbered 1 to 7, and creates bindings for that layout. Callers reach a
 * column's pair by its number: for column n, tableHeaderWeekTvn is paired with tableHeaderDateTvn.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.calendar_table_header. Every bind overload ends in the inherited bind(component, view,
 * layoutId). Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * CalendarTableHeaderBindingImpl fills all fourteen final fields once, in its constructor.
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
 * Binding for calendar_table_header: the weekday and date labels above the seven day columns.
 */
public abstract class CalendarTableHeaderBinding extends ViewDataBinding {
  /**
   * Date labels occupy fields 1 to 7. The number in each field name is the column, so
   * tableHeaderDateTv1 belongs to the same column as tableHeaderWeekTv1.
   */
  @NonNull
  public final TextView tableHeaderDateTv1;

  @NonNull
  public final TextView tableHeaderDateTv2;

  @NonNull
  public final TextView tableHeaderDateTv3;

  @NonNull
  public final TextView tableHeaderDateTv4;

  @NonNull
  public final TextView tableHeaderDateTv5;

  @NonNull
  public final TextView tableHeaderDateTv6;

  @NonNull
  public final TextView tableHeaderDateTv7;

  /**
   * Week labels occupy fields 1 to 7, paired by number with the date labels above.
   */
  @NonNull
  public final TextView tableHeaderWeekTv1;

  @NonNull
  public final TextView tableHeaderWeekTv2;

  @NonNull
  public final TextView tableHeaderWeekTv3;

  @NonNull
  public final TextView tableHeaderWeekTv4;

  @NonNull
  public final TextView tableHeaderWeekTv5;

  @NonNull
  public final TextView tableHeaderWeekTv6;

  @NonNull
  public final TextView tableHeaderWeekTv7;

  /**
   * Parameters list all seven date views first, then all seven week views. A subclass must pass
   * its views in that order, or labels land in the wrong fields without any error, because all
   * fourteen share the TextView type.
   */
  protected CalendarTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tableHeaderDateTv1, TextView tableHeaderDateTv2, TextView tableHeaderDateTv3,
      TextView tableHeaderDateTv4, TextView tableHeaderDateTv5, TextView tableHeaderDateTv6,
      TextView tableHeaderDateTv7, TextView tableHeaderWeekTv1, TextView tableHeaderWeekTv2,
      TextView tableHeaderWeekTv3, TextView tableHeaderWeekTv4, TextView tableHeaderWeekTv5,
      TextView tableHeaderWeekTv6, TextView tableHeaderWeekTv7) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once. The final modifier keeps it fixed for the binding's lifetime.
    this.tableHeaderDateTv1 = tableHeaderDateTv1;
    this.tableHeaderDateTv2 = tableHeaderDateTv2;
    this.tableHeaderDateTv3 = tableHeaderDateTv3;
    this.tableHeaderDateTv4 = tableHeaderDateTv4;
    this.tableHeaderDateTv5 = tableHeaderDateTv5;
    this.tableHeaderDateTv6 = tableHeaderDateTv6;
    this.tableHeaderDateTv7 = tableHeaderDateTv7;
    this.tableHeaderWeekTv1 = tableHeaderWeekTv1;
    this.tableHeaderWeekTv2 = tableHeaderWeekTv2;
    this.tableHeaderWeekTv3 = tableHeaderWeekTv3;
    this.tableHeaderWeekTv4 = tableHeaderWeekTv4;
    this.tableHeaderWeekTv5 = tableHeaderWeekTv5;
    this.tableHeaderWeekTv6 = tableHeaderWeekTv6;
    this.tableHeaderWeekTv7 = tableHeaderWeekTv7;
  }

  @NonNull
  public static CalendarTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params. If it is true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<CalendarTableHeaderBinding>inflateInternal(inflater, R.layout.calendar_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must attach.
    return ViewDataBinding.<CalendarTableHeaderBinding>inflateInternal(inflater, R.layout.calendar_table_header, null, false, component);
  }

  public static CalendarTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from calendar_table_header.
    return (CalendarTableHeaderBinding)bind(component, view, R.layout.calendar_table_header);
  }
}

/*
 * Gives typed access to the named views of the act_calendar layout, with the included table header
 * held as its own binding. The binding is created either by inflating that layout or by binding a
 * view already inflated from it. A subclass sets the twelve view fields once in the constructor,
 * in the order of its parameters. The static methods all end in a ViewDataBinding call with
 * R.layout.act_calendar, using DataBindingUtil's default component when the caller gives none.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Binding for act_calendar, shared by CalendarAct and LiveScheduleAct: header, week chooser, the
 * hour grid with the time line, and the failure text.
 */
public abstract class ActCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bottomTimeTv;

  @NonNull
  public final LinearLayout calendarContainerLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView failTv;

  /**
   * The header's views are reached through its own binding, so they are not fields of this class.
   */
  @NonNull
  public final CalendarTableHeaderBinding tableHeaderLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topTimeTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final LinearLayout xLineLayout;

  /**
   * Twelve views follow _localFieldCount. Swapping two parameters of the same type, such as two of
   * the TextViews, would still compile but would bind the wrong views.
   */
  protected ActCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ImageView backBtn, TextView bottomTimeTv,
      LinearLayout calendarContainerLayout, LinearLayout containerLayout, TextView dateTv,
      TextView failTv, CalendarTableHeaderBinding tableHeaderLayout, TextView titleTv,
      TextView topTimeTv, TextView weekTv, LinearLayout xLineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.backBtn = backBtn;
    this.bottomTimeTv = bottomTimeTv;
    this.calendarContainerLayout = calendarContainerLayout;
    this.containerLayout = containerLayout;
    this.dateTv = dateTv;
    this.failTv = failTv;
    this.tableHeaderLayout = tableHeaderLayout;
    this.titleTv = titleTv;
    this.topTimeTv = topTimeTv;
    this.weekTv = weekTv;
    this.xLineLayout = xLineLayout;
  }

  @NonNull
  public static ActCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActCalendarBinding>inflateInternal(inflater, R.layout.act_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCalendarBinding>inflateInternal(inflater, R.layout.act_calendar, null, false, component);
  }

  public static ActCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_calendar; the result of the base bind call is cast to this type.
    return (ActCalendarBinding)bind(component, view, R.layout.act_calendar);
  }
}

/*
 * Gives typed access to the views of the act_about layout and creates the binding in one of two
 * ways: by inflating that layout, or by binding a view already inflated from it. The fields are
 * set once by the subclass constructor and never reassigned. Each static method ends in a
 * ViewDataBinding call keyed by R.layout.act_about, using DataBindingUtil's default component when
 * the caller gives none.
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
 * Binding for act_about: the app version and three item_improve_info_62dp rows.
 */
public abstract class ActAboutBinding extends ViewDataBinding {
  /**
   * Each row is held as its own binding, so the row's views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final ItemImproveInfo62dpBinding feedbackLayout;

  @NonNull
  public final ItemImproveInfo62dpBinding policyLayout;

  @NonNull
  public final ItemImproveInfo62dpBinding serviceLayout;

  @NonNull
  public final TextView versionTv;

  /**
   * _localFieldCount is the number of observed local fields the subclass passes up; the view
   * arguments come from the subclass's mapped bindings array.
   */
  protected ActAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemImproveInfo62dpBinding feedbackLayout, ItemImproveInfo62dpBinding policyLayout,
      ItemImproveInfo62dpBinding serviceLayout, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackLayout = feedbackLayout;
    this.policyLayout = policyLayout;
    this.serviceLayout = serviceLayout;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, null, false, component);
  }

  /**
   * The view must come from act_about; the result of the base bind call is cast to this type.
   */
  public static ActAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAboutBinding)bind(component, view, R.layout.act_about);
  }
}

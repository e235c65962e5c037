/*
 * Holds the arrow image and title text of the home_item_title row and gives static entry points to
 * inflate that layout or bind to a view already made from it. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), and their twins pass
 * R.layout.home_item_title to ViewDataBinding. FragHomeSubscribeBindingImpl receives an instance
 * of this type for the row it includes, so these views can be reached from there as well.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class HomeItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives the two views from a concrete subclass and keeps them in final public fields.
   */
  protected HomeItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides both what is inflated and which binding class is built for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_item_title, null, false, component);
  }

  public static HomeItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base ViewDataBinding returned by the shared helper to this type.
   */
  @Deprecated
  public static HomeItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemTitleBinding)bind(component, view, R.layout.home_item_title);
  }
}

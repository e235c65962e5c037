/*
 * Gives typed access to item_improve_info_62dp's title text, description text and bottom divider.
 * It also supplies inflate and bind entry points that all pass R.layout.item_improve_info_62dp to
 * the library; forms without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_improve_info_62dp, the taller variant of the title/value row.
 */
public abstract class ItemImproveInfo62dpBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The views come in the order bottomLine, descTv, titleTv. The two TextViews share a type, so
   * swapping them compiles but swaps the fields.
   */
  protected ItemImproveInfo62dpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView descTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemImproveInfo62dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImproveInfo62dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImproveInfo62dpBinding>inflateInternal(inflater, R.layout.item_improve_info_62dp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImproveInfo62dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImproveInfo62dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemImproveInfo62dpBinding>inflateInternal(inflater, R.layout.item_improve_info_62dp, null, false, component);
  }

  public static ItemImproveInfo62dpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImproveInfo62dpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_improve_info_62dp tree.
    return (ItemImproveInfo62dpBinding)bind(component, view, R.layout.item_improve_info_62dp);
  }
}

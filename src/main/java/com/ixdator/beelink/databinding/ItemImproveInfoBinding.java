/*
 * Holds typed references to the views of the item_improve_info layout: a bottom line and two text
 * views. It offers static factories that create an instance either by inflating that layout or by
 * wrapping a view tree already inflated from it. Every factory ends in ViewDataBinding, which
 * picks the concrete binding for this layout resource, and the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ItemImproveInfoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Subclasses pass in views they have already found in the tree. The fields are final, so each is
   * set once here and never changes for the binding's life.
   */
  protected ItemImproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView descTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root, and
    // the returned view is not added to it.
    return ViewDataBinding.<ItemImproveInfoBinding>inflateInternal(inflater, R.layout.item_improve_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's layout_ attributes are not resolved against any
    // container, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemImproveInfoBinding>inflateInternal(inflater, R.layout.item_improve_info, null, false, component);
  }

  public static ItemImproveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImproveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by this layout resource, so view should be the root of a tree inflated from
    // item_improve_info.
    return (ItemImproveInfoBinding)bind(component, view, R.layout.item_improve_info);
  }
}

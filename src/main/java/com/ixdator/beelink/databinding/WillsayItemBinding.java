/*
 * Gives typed access to the views of the willsay_item layout: one text view and five plain views,
 * each held in a final field that the constructor sets once. Every static inflate and bind method
 * hands the layout id to the data-binding runtime. The runtime builds the concrete subclass and
 * passes the views it found back into this constructor. The overloads without a component use the
 * default component from DataBindingUtil, and the deprecated ones let a caller pass a component of
 * its own.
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
 * Binding for willsay_item: a language name and five level bars of rising height.
 */
public abstract class WillsayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found, in the slot order that the subclass's id table gives them.
   */
  protected WillsayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageTv, View line1, View line2, View line3, View line4, View line5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageTv = languageTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
  }

  @NonNull
  public static WillsayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root and root supplies its layout
    // params; otherwise root is used only for those params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WillsayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates willsay_item and returns the binding the runtime created for it,
    // typed by the generic argument.
    return ViewDataBinding.<WillsayItemBinding>inflateInternal(inflater, R.layout.willsay_item, root, attachToRoot, component);
  }

  @NonNull
  public static WillsayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WillsayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the view comes back detached, and the layout attributes of
    // its XML root have no parent to apply to.
    return ViewDataBinding.<WillsayItemBinding>inflateInternal(inflater, R.layout.willsay_item, null, false, component);
  }

  public static WillsayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WillsayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from willsay_item.
    return (WillsayItemBinding)bind(component, view, R.layout.willsay_item);
  }
}

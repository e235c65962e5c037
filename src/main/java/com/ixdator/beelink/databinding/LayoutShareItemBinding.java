/*
 * Exposes the share icon, its label and their LinearLayout container from layout_share_item.
 * Static factories either inflate the layout or bind to a tree already inflated from it. The
 * inflate variants without a parent pass null and false, the forms without a component fall back
 * to DataBindingUtil's default component, and bind resolves the binding for an existing view keyed
 * by this layout's resource id.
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

public abstract class LayoutShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTv;

  /**
   * Takes views that have already been resolved. The local field count tells the base class how
   * many observed fields the subclass tracks.
   */
  protected LayoutShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareIv, LinearLayout shareLayout, TextView shareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default component, so call sites avoid the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout parameters applied.
    return ViewDataBinding.<LayoutShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, null, false, component);
  }

  public static LayoutShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding registered for layout_share_item.
    return (LayoutShareItemBinding)bind(component, view, R.layout.layout_share_item);
  }
}

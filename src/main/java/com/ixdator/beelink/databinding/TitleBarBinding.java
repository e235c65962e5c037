/*
 * Holds typed references to the views of a reusable title bar: title text, back button, two
 * right-hand text buttons, a bottom line view and the root RelativeLayout. The static factories
 * inflate or bind R.layout.title_bar through ViewDataBinding, and the concrete subclass fills
 * these fields once from the constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as plain View, so any view class in the layout fits here and no widget-specific methods
   * are reachable through this field.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView rightTvBtn;

  @NonNull
  public final TextView rightTvBtn2;

  /**
   * Unlike the header cards, the root layout itself is exposed as a public field.
   */
  @NonNull
  public final RelativeLayout titleBarRootLayout;

  @NonNull
  public final TextView titleTv;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View bottomLine, TextView rightTvBtn, TextView rightTvBtn2,
      RelativeLayout titleBarRootLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLine = bottomLine;
    this.rightTvBtn = rightTvBtn;
    this.rightTvBtn2 = rightTvBtn2;
    this.titleBarRootLayout = titleBarRootLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing title bar view and casts the library's result to this type.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}

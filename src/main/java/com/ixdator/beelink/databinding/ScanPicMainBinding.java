/*
 * Pairs the scan_pic_main layout's HackyViewPager with the binding of its included title bar. It
 * also provides factories that inflate that layout or wrap a tree already built from it. The title
 * bar is exposed as a nested binding rather than a view, so its own views are reached through
 * titleBarRootLayout.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.HackyViewPager;

public abstract class ScanPicMainBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager scanPicMainVp;

  /**
   * Nested binding for the included title bar layout. The concrete subclass keeps it rebinding,
   * invalidating and lifecycle-aware together with this binding.
   */
  @NonNull
  public final TitleBarBinding titleBarRootLayout;

  protected ScanPicMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HackyViewPager scanPicMainVp, TitleBarBinding titleBarRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanPicMainVp = scanPicMainVp;
    this.titleBarRootLayout = titleBarRootLayout;
  }

  @NonNull
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form carries the component through to the inflation of the included title
    // bar as well.
    return ViewDataBinding.<ScanPicMainBinding>inflateInternal(inflater, R.layout.scan_pic_main, root, attachToRoot, component);
  }

  @NonNull
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned FrameLayout tree is detached until the caller
    // adds it.
    return ViewDataBinding.<ScanPicMainBinding>inflateInternal(inflater, R.layout.scan_pic_main, null, false, component);
  }

  public static ScanPicMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanPicMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the scan_pic_main resource id, so view must come from that layout.
    return (ScanPicMainBinding)bind(component, view, R.layout.scan_pic_main);
  }
}

/*
 * Typed access to the activity_main views through the Android Data Binding library: a FrameLayout
 * container plus five RadioButton and ImageView pairs named home, live, video, subscribe and
 * profile. inflate builds the tree and bind wraps an existing root. Both return the concrete
 * subclass for R.layout.activity_main with all eleven fields set. No variables are declared, so
 * nothing here is filled from data.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for activity_main: the fragment container and the five bottom tabs, each a radio
 * button with an indicator image above it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Buttons and images are paired by name only, such as homeBtn with homeIv; the binding links no
   * behaviour between them.
   */
  @NonNull
  public final RadioButton homeBtn;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final RadioButton liveBtn;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final RadioButton profileBtn;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final RadioButton subscribeBtn;

  @NonNull
  public final ImageView subscribeIv;

  @NonNull
  public final RadioButton videoBtn;

  @NonNull
  public final ImageView videoIv;

  /**
   * Parameters are in alphabetical order, which interleaves each button with its image.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, RadioButton homeBtn, ImageView homeIv, RadioButton liveBtn,
      ImageView liveIv, RadioButton profileBtn, ImageView profileIv, RadioButton subscribeBtn,
      ImageView subscribeIv, RadioButton videoBtn, ImageView videoIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.homeBtn = homeBtn;
    this.homeIv = homeIv;
    this.liveBtn = liveBtn;
    this.liveIv = liveIv;
    this.profileBtn = profileBtn;
    this.profileIv = profileIv;
    this.subscribeBtn = subscribeBtn;
    this.subscribeIv = subscribeIv;
    this.videoBtn = videoBtn;
    this.videoIv = videoIv;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false leaves that to the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout_ attributes on the root element cannot be resolved until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library rejects a view that is not the root of an activity_main tree, so the cast only
    // sees this layout's binding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

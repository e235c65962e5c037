/*
 * Holds the native ad TemplateView and its LinearLayout container from search_live_card_ad_item.
 * Static factories inflate the layout or attach to an existing tree built from it. The factories
 * resolve the concrete binding through ViewDataBinding using this layout's resource id, and the
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class SearchLiveCardAdItemBinding extends ViewDataBinding {
  /**
   * Template view from the Google native ads templates library. Nothing in this binding supplies
   * it with an ad.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Stores the two resolved views in final fields, so they stay fixed for the binding's lifetime.
   */
  protected SearchLiveCardAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SearchLiveCardAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps callers away from the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLiveCardAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of this call.
    return ViewDataBinding.<SearchLiveCardAdItemBinding>inflateInternal(inflater, R.layout.search_live_card_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLiveCardAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLiveCardAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the ad card's root layout_ attributes are not matched to any
    // container.
    return ViewDataBinding.<SearchLiveCardAdItemBinding>inflateInternal(inflater, R.layout.search_live_card_ad_item, null, false, component);
  }

  public static SearchLiveCardAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLiveCardAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // View should be the root of a tree inflated from search_live_card_ad_item, because the lookup
    // is keyed by that layout.
    return (SearchLiveCardAdItemBinding)bind(component, view, R.layout.search_live_card_ad_item);
  }
}

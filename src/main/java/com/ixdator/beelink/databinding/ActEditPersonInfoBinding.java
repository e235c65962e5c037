/*
 * Declares the typed handle for act_edit_person_info. Its public final fields hold the avatar, the
 * name text view and eleven nested ItemImproveInfoBinding rows, and the constructor called by the
 * implementation sets each of them once. Static inflate and bind overloads create the binding or
 * attach it to a view; each shorter overload supplies the default component and delegates. Every
 * path ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.act_edit_person_info.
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
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Binding for act_edit_person_info: the avatar, the nickname and one item_improve_info row per profile field.
 */
public abstract class ActEditPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  /**
   * Each row field is a nested binding rather than a view; the row's own views are reached through
   * it.
   */
  @NonNull
  public final ItemImproveInfoBinding birthdayItem;

  @NonNull
  public final ItemImproveInfoBinding currencyItem;

  @NonNull
  public final ItemImproveInfoBinding emailItem;

  @NonNull
  public final ItemImproveInfoBinding fromCountryItem;

  @NonNull
  public final ItemImproveInfoBinding interestItem;

  @NonNull
  public final ItemImproveInfoBinding mobileItem;

  @NonNull
  public final ItemImproveInfoBinding moreLanguageItem;

  @NonNull
  public final ItemImproveInfoBinding motherLanguageItem;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ItemImproveInfoBinding passwordItem;

  @NonNull
  public final ItemImproveInfoBinding residenceItem;

  @NonNull
  public final ItemImproveInfoBinding timeZoneItem;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for change
   * tracking, and the implementation passes 11, one per row. Fields are assigned by parameter
   * position, so the caller must pass them in this order.
   */
  protected ActEditPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ItemImproveInfoBinding birthdayItem,
      ItemImproveInfoBinding currencyItem, ItemImproveInfoBinding emailItem,
      ItemImproveInfoBinding fromCountryItem, ItemImproveInfoBinding interestItem,
      ItemImproveInfoBinding mobileItem, ItemImproveInfoBinding moreLanguageItem,
      ItemImproveInfoBinding motherLanguageItem, TextView nameTv,
      ItemImproveInfoBinding passwordItem, ItemImproveInfoBinding residenceItem,
      ItemImproveInfoBinding timeZoneItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.birthdayItem = birthdayItem;
    this.currencyItem = currencyItem;
    this.emailItem = emailItem;
    this.fromCountryItem = fromCountryItem;
    this.interestItem = interestItem;
    this.mobileItem = mobileItem;
    this.moreLanguageItem = moreLanguageItem;
    this.motherLanguageItem = motherLanguageItem;
    this.nameTv = nameTv;
    this.passwordItem = passwordItem;
    this.residenceItem = residenceItem;
    this.timeZoneItem = timeZoneItem;
  }

  @NonNull
  public static ActEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the generated implementation for this layout; when attachToRoot is true, the
    // inflated root is also added to root.
    return ViewDataBinding.<ActEditPersonInfoBinding>inflateInternal(inflater, R.layout.act_edit_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActEditPersonInfoBinding>inflateInternal(inflater, R.layout.act_edit_person_info, null, false, component);
  }

  public static ActEditPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding by layout id, so view must be the root of
    // act_edit_person_info for the cast to hold.
    return (ActEditPersonInfoBinding)bind(component, view, R.layout.act_edit_person_info);
  }
}

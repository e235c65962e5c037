/*
 * Gives typed access to the change-phone-number screen's four views: the dial code text, the
 * send-code text, and the number and code fields. Instances come from inflate, for a new
 * R.layout.act_update_phone_number tree, or from bind, for an existing one. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which do the work.
 * ActUpdatePhoneNumberBindingImpl fills the final fields once through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for act_update_phone_number: dial code, new number, SMS code field and its send button.
 */
public abstract class ActUpdatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView getVerifyTv;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final EditText verifyCodeEt;

  /**
   * Views come in name order; the subclass must pass them in this order, which differs from their
   * slot numbers.
   */
  protected ActUpdatePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryTv, TextView getVerifyTv, EditText phoneNumberEt, EditText verifyCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTv = countryTv;
    this.getVerifyTv = getVerifyTv;
    this.phoneNumberEt = phoneNumberEt;
    this.verifyCodeEt = verifyCodeEt;
  }

  @NonNull
  public static ActUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActUpdatePhoneNumberBinding>inflateInternal(inflater, R.layout.act_update_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActUpdatePhoneNumberBinding>inflateInternal(inflater, R.layout.act_update_phone_number, null, false, component);
  }

  public static ActUpdatePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUpdatePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, so the view must come from
    // act_update_phone_number.
    return (ActUpdatePhoneNumberBinding)bind(component, view, R.layout.act_update_phone_number);
  }
}

/*
 * Gives typed access to the act_update_phone_number_pre views through the Android Data Binding
 * library's ViewDataBinding. inflate builds the view tree from the layout, and bind wraps a tree
 * that already exists. Both return the concrete subclass the library maps to this layout, with the
 * three final fields pointing at views in that tree. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Binding for act_update_phone_number_pre: the current number, the SMS code field and its send button.
 */
public abstract class ActUpdatePhoneNumberPreBinding extends ViewDataBinding {
  @NonNull
  public final TextView getVerifyTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final EditText verifyCodeEt;

  /**
   * Stores the views the subclass found while mapping. _localFieldCount is how many observable
   * fields the binding watches; this layout's subclass passes zero.
   */
  protected ActUpdatePhoneNumberPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getVerifyTv, TextView phoneNumberTv, EditText verifyCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerifyTv = getVerifyTv;
    this.phoneNumberTv = phoneNumberTv;
    this.verifyCodeEt = verifyCodeEt;
  }

  @NonNull
  public static ActUpdatePhoneNumberPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePhoneNumberPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActUpdatePhoneNumberPreBinding>inflateInternal(inflater, R.layout.act_update_phone_number_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActUpdatePhoneNumberPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePhoneNumberPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached.
    return ViewDataBinding.<ActUpdatePhoneNumberPreBinding>inflateInternal(inflater, R.layout.act_update_phone_number_pre, null, false, component);
  }

  public static ActUpdatePhoneNumberPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUpdatePhoneNumberPreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library rejects a view that is not the root of an act_update_phone_number_pre tree, so
    // this cast only sees bindings of this layout.
    return (ActUpdatePhoneNumberPreBinding)bind(component, view, R.layout.act_update_phone_number_pre);
  }
}

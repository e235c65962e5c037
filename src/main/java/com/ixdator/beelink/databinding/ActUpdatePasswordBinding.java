/*
 * Holds the three password EditTexts of the change-password screen and the static factories for
 * R.layout.act_update_password. The component-free inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads. There,
 * inflateInternal inflates the layout, or the base class bind wraps an existing tree. Either way,
 * the binding class for this layout id fills the fields through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for act_update_password: the current, new and repeated password fields.
 */
public abstract class ActUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final EditText orignalPasswordEt;

  /**
   * Parameters run confirm, new, original, so a subclass must pass the views in that order rather
   * than in layout order.
   */
  protected ActUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPasswordEt, EditText newPasswordEt, EditText orignalPasswordEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEt = confirmPasswordEt;
    this.newPasswordEt = newPasswordEt;
    this.orignalPasswordEt = orignalPasswordEt;
  }

  @NonNull
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUpdatePasswordBinding>inflateInternal(inflater, R.layout.act_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActUpdatePasswordBinding>inflateInternal(inflater, R.layout.act_update_password, null, false, component);
  }

  public static ActUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from act_update_password, since the layout id decides which binding
    // is built.
    return (ActUpdatePasswordBinding)bind(component, view, R.layout.act_update_password);
  }
}

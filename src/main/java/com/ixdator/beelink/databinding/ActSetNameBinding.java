/*
 * Exposes the name-editing screen's clear button and text field as typed fields, plus the factory
 * methods that create a binding for R.layout.act_set_name. The plain inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated component-taking overloads, which do
 * the inflating or the lookup.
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
 * Binding for act_set_name, the one-field text editor.
 */
public abstract class ActSetNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final EditText inputEt;

  /**
   * Only these two views are held here; the title bar include is kept by ActSetNameBindingImpl.
   */
  protected ActSetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearBtn, EditText inputEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.inputEt = inputEt;
  }

  @NonNull
  public static ActSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActSetNameBinding>inflateInternal(inflater, R.layout.act_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSetNameBinding>inflateInternal(inflater, R.layout.act_set_name, null, false, component);
  }

  public static ActSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree inflated from act_set_name, since the layout id decides which
    // binding is built before the cast.
    return (ActSetNameBinding)bind(component, view, R.layout.act_set_name);
  }
}

/*
 * Exposes the three views of the act_forget_password layout, an ImageView, a TextView and an
 * EditText, as final typed fields, plus static factories that create or attach the binding. The
 * inflate overloads differ only in whether a parent and attach flag are given and whether a
 * component is passed explicitly; all of them resolve to inflateInternal with
 * R.layout.act_forget_password. bind wraps a view that is already inflated.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final EditText phoneNumberEt;

    /**
     * Arguments come in alphabetical field order, not layout order; the subclass supplies each
     * view from its slot array.
     */
    protected ActForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, TextView nextBtn, EditText phoneNumberEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
        this.phoneNumberEt = phoneNumberEt;
    }

    @NonNull
    public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so this overload shares the single inflation path below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActForgetPasswordBinding>inflateInternal(inflater, R.layout.act_forget_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the view is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<ActForgetPasswordBinding>inflateInternal(inflater, R.layout.act_forget_password, null, false, component);
    }

    public static ActForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under the act_forget_password layout id to this type.
        return (ActForgetPasswordBinding)bind(component, view, R.layout.act_forget_password);
    }
}

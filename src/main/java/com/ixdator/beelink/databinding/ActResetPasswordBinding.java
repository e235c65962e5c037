/*
 * Gives the reset-password screen typed, non-null access to a back button, a confirm button and
 * two password fields. Its inflate and bind statics all resolve to R.layout.act_reset_password.
 * Being abstract, it is always instantiated as a subclass that supplies the four views through the
 * protected constructor.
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

public abstract class ActResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView confirmBtn;

    /**
     * pwdEt and pwdEt2 share the EditText type, so only the subclass's id-to-slot mapping tells
     * them apart.
     */
    @NonNull
    public final EditText pwdEt;

    @NonNull
    public final EditText pwdEt2;

    /**
     * Parameters are in alphabetical field order, with pwdEt before pwdEt2, so a subclass passing
     * the two views swapped would still compile.
     */
    protected ActResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, TextView confirmBtn, EditText pwdEt, EditText pwdEt2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.confirmBtn = confirmBtn;
        this.pwdEt = pwdEt;
        this.pwdEt2 = pwdEt2;
    }

    @NonNull
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component last given to DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActResetPasswordBinding>inflateInternal(inflater, R.layout.act_reset_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the returned root
        // itself.
        return ViewDataBinding.<ActResetPasswordBinding>inflateInternal(inflater, R.layout.act_reset_password, null, false, component);
    }

    public static ActResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an act_reset_password layout; the result is cast
        // to this type.
        return (ActResetPasswordBinding)bind(component, view, R.layout.act_reset_password);
    }
}

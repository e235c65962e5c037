/*
 * Gives the password step of registration typed, non-null access to its back button, two password
 * fields and register button. Its static inflate and bind entry points all resolve to
 * R.layout.act_regist_password. Being abstract, it is always instantiated as a subclass that
 * supplies the four views through the protected constructor.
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

public abstract class ActRegistPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    /**
     * Holds the view with id pwd2_et, while pwdEt holds pwd_et.
     */
    @NonNull
    public final EditText pwd2Et;

    @NonNull
    public final EditText pwdEt;

    @NonNull
    public final TextView registBtn;

    /**
     * Alphabetical order puts pwd2Et before pwdEt, because the character 2 sorts ahead of E. Both
     * are EditText, so passing them swapped would still compile.
     */
    protected ActRegistPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, EditText pwd2Et, EditText pwdEt, TextView registBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.pwd2Et = pwd2Et;
        this.pwdEt = pwdEt;
        this.registBtn = registBtn;
    }

    @NonNull
    public static ActRegistPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component last given to DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActRegistPasswordBinding>inflateInternal(inflater, R.layout.act_regist_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActRegistPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the returned root
        // itself.
        return ViewDataBinding.<ActRegistPasswordBinding>inflateInternal(inflater, R.layout.act_regist_password, null, false, component);
    }

    public static ActRegistPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActRegistPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an act_regist_password layout; the result is cast
        // to this type.
        return (ActRegistPasswordBinding)bind(component, view, R.layout.act_regist_password);
    }
}

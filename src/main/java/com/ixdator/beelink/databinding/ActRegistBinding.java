/*
 * Gives the registration screen typed, non-null access to its eight views with ids, plus static
 * ways to create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_regist, and bind ends in ViewDataBinding.bind
 * with the same layout id. Because the class is abstract, the object returned is always a subclass
 * that fills the fields through the protected constructor.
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

public abstract class ActRegistBinding extends ViewDataBinding {

    @NonNull
    public final TextView countryTv;

    @NonNull
    public final TextView getVerifyTv;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final EditText phoneNumberEt;

    @NonNull
    public final TextView userPrivacyBtn;

    @NonNull
    public final EditText verifyCodeEt;

    /**
     * Parameters come in alphabetical order of field name, not layout order. A subclass must pass
     * views in exactly this order, because most of them are TextView and a swap would still
     * compile.
     */
    protected ActRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView countryTv, TextView getVerifyTv, TextView loginBtn, ImageView logoIv,
        TextView nextBtn, EditText phoneNumberEt, TextView userPrivacyBtn, EditText verifyCodeEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryTv = countryTv;
        this.getVerifyTv = getVerifyTv;
        this.loginBtn = loginBtn;
        this.logoIv = logoIv;
        this.nextBtn = nextBtn;
        this.phoneNumberEt = phoneNumberEt;
        this.userPrivacyBtn = userPrivacyBtn;
        this.verifyCodeEt = verifyCodeEt;
    }

    @NonNull
    public static ActRegistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component last given to DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActRegistBinding>inflateInternal(inflater, R.layout.act_regist, root, attachToRoot, component);
    }

    @NonNull
    public static ActRegistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ActRegistBinding>inflateInternal(inflater, R.layout.act_regist, null, false, component);
    }

    public static ActRegistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActRegistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an act_regist layout; the result is cast to this
        // type.
        return (ActRegistBinding)bind(component, view, R.layout.act_regist);
    }
}

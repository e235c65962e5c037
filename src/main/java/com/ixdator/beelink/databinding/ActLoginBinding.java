/*
 * Holds final references to the seventeen views of the act_login layout: four EditTexts, two
 * LinearLayouts, one ImageView and ten TextViews. Code obtains an instance through inflate, whose
 * overloads all reach inflateInternal with R.layout.act_login, or through bind on a view already
 * inflated from that layout. The subclass supplies every view once in the constructor, and the
 * fields never change afterwards.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActLoginBinding extends ViewDataBinding {

    /**
     * Fields are declared in alphabetical order, which is also the constructor's argument order
     * rather than the order of views in the layout.
     */
    @NonNull
    public final EditText accountEt;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final EditText accountPwdEt;

    @NonNull
    public final TextView changeLoginTypeBtn;

    @NonNull
    public final ImageView countryIv;

    @NonNull
    public final TextView countryTv;

    @NonNull
    public final TextView fbBtn;

    @NonNull
    public final TextView forgetPasswordBtn;

    @NonNull
    public final TextView getVerifyTv;

    @NonNull
    public final TextView goHomeBtn;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final EditText phoneNumberEt;

    @NonNull
    public final TextView registBtn;

    @NonNull
    public final EditText verifyCodeEt;

    @NonNull
    public final TextView weiboBtn;

    @NonNull
    public final TextView weixinBtn;

    /**
     * The seventeen view arguments must arrive in exactly this order; ten of them are TextViews,
     * so swapping two of those still compiles but wires the wrong view to the field.
     */
    protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText accountEt, LinearLayout accountLayout, EditText accountPwdEt,
        TextView changeLoginTypeBtn, ImageView countryIv, TextView countryTv, TextView fbBtn,
        TextView forgetPasswordBtn, TextView getVerifyTv, TextView goHomeBtn, TextView loginBtn,
        LinearLayout phoneLayout, EditText phoneNumberEt, TextView registBtn, EditText verifyCodeEt,
        TextView weiboBtn, TextView weixinBtn) {
        // _localFieldCount is the number of observable field slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEt = accountEt;
        this.accountLayout = accountLayout;
        this.accountPwdEt = accountPwdEt;
        this.changeLoginTypeBtn = changeLoginTypeBtn;
        this.countryIv = countryIv;
        this.countryTv = countryTv;
        this.fbBtn = fbBtn;
        this.forgetPasswordBtn = forgetPasswordBtn;
        this.getVerifyTv = getVerifyTv;
        this.goHomeBtn = goHomeBtn;
        this.loginBtn = loginBtn;
        this.phoneLayout = phoneLayout;
        this.phoneNumberEt = phoneNumberEt;
        this.registBtn = registBtn;
        this.verifyCodeEt = verifyCodeEt;
        this.weiboBtn = weiboBtn;
        this.weixinBtn = weixinBtn;
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the component-taking overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the view comes back detached, with no parent layout parameters
        // applied.
        return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
    }

    public static ActLoginBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under the act_login layout id and casts it to this type.
        return (ActLoginBinding)bind(component, view, R.layout.act_login);
    }
}

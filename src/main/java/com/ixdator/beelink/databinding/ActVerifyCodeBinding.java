/*
 * Typed holder for the act_verify_code views on an Android Data Binding type with no variables.
 * The views are a back button, the phone number text, six code text views code1Tv to code6Tv, a
 * VerifyCodeEt input, a countdown text and a next button. inflate creates the view tree and bind
 * wraps an existing one. Both return the concrete subclass the library maps to this layout, with
 * every field already set.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.VerifyCodeEt;

/**
 * Abstract, so the library can supply the subclass for the layout; callers use only the final
 * fields and the static factories.
 */
public abstract class ActVerifyCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView code1Tv;

    @NonNull
    public final TextView code2Tv;

    @NonNull
    public final TextView code3Tv;

    @NonNull
    public final TextView code4Tv;

    @NonNull
    public final TextView code5Tv;

    @NonNull
    public final TextView code6Tv;

    @NonNull
    public final TextView countDownTv;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView phoneNumberTv;

    /**
     * This is the app's own VerifyCodeEt widget, so the layout must declare that class at
     * verify_code_et or the subclass cast fails.
     */
    @NonNull
    public final VerifyCodeEt verifyCodeEt;

    /**
     * Parameters arrive in alphabetical name order, and the subclass reorders its slot array to
     * match.
     */
    protected ActVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, TextView code1Tv, TextView code2Tv, TextView code3Tv, TextView code4Tv,
        TextView code5Tv, TextView code6Tv, TextView countDownTv, TextView nextBtn,
        TextView phoneNumberTv, VerifyCodeEt verifyCodeEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.code1Tv = code1Tv;
        this.code2Tv = code2Tv;
        this.code3Tv = code3Tv;
        this.code4Tv = code4Tv;
        this.code5Tv = code5Tv;
        this.code6Tv = code6Tv;
        this.countDownTv = countDownTv;
        this.nextBtn = nextBtn;
        this.phoneNumberTv = phoneNumberTv;
        this.verifyCodeEt = verifyCodeEt;
    }

    @NonNull
    public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false leaves the caller to add it.
        return ViewDataBinding.<ActVerifyCodeBinding>inflateInternal(inflater, R.layout.act_verify_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root element's layout_ attributes have nothing to
        // resolve against until the caller adds the view.
        return ViewDataBinding.<ActVerifyCodeBinding>inflateInternal(inflater, R.layout.act_verify_code, null, false, component);
    }

    public static ActVerifyCodeBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless the app set one through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already attached to view if there is one. Otherwise it maps the
        // view, and it rejects a view that is not the root of this layout.
        return (ActVerifyCodeBinding)bind(component, view, R.layout.act_verify_code);
    }
}

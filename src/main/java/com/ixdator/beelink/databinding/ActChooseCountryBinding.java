/*
 * Gives typed access to the country-picker layout: a text input and a pull-to-refresh list, both
 * held as final fields. Instances come either from the static inflate overloads, which all inflate
 * act_choose_country through ViewDataBinding.inflateInternal, or from bind, which wraps a view
 * that is already inflated. Overloads that take no component argument use DataBindingUtil's
 * default component. The class is abstract, and a subclass supplies the resolved views through the
 * protected constructor.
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
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshListView;

public abstract class ActChooseCountryBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final PullToRefreshListView refreshView;

    /**
     * Arguments arrive in order: input field, then refresh list. The subclass must pass them in
     * that same order.
     */
    protected ActChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputEt, PullToRefreshListView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEt = inputEt;
        this.refreshView = refreshView;
    }

    @NonNull
    public static ActChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the view is not added
        // to it.
        return ViewDataBinding.<ActChooseCountryBinding>inflateInternal(inflater, R.layout.act_choose_country, root, attachToRoot, component);
    }

    @NonNull
    public static ActChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is detached and must be added to a hierarchy by
        // the caller.
        return ViewDataBinding.<ActChooseCountryBinding>inflateInternal(inflater, R.layout.act_choose_country, null, false, component);
    }

    public static ActChooseCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a root view from act_choose_country; the cast relies on that.
        return (ActChooseCountryBinding)bind(component, view, R.layout.act_choose_country);
    }
}

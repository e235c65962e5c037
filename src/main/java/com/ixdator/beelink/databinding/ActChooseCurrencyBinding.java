/*
 * Gives typed access to the currency-picker layout, whose one exposed view is a pull-to-refresh
 * list. All inflate overloads end in ViewDataBinding.inflateInternal with the act_choose_currency
 * layout, and bind wraps a view that is already inflated. When no component argument is given,
 * DataBindingUtil's default component is used. The class is abstract, and a subclass supplies the
 * resolved list through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshListView;

public abstract class ActChooseCurrencyBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshListView refreshView;

    /**
     * The subclass passes the list found in its slot table; the field is final, so it is fixed for
     * the binding's lifetime.
     */
    protected ActChooseCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PullToRefreshListView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }

    @NonNull
    public static ActChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout joins root; when it is false, root only
        // shapes its layout parameters.
        return ViewDataBinding.<ActChooseCurrencyBinding>inflateInternal(inflater, R.layout.act_choose_currency, root, attachToRoot, component);
    }

    @NonNull
    public static ActChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.<ActChooseCurrencyBinding>inflateInternal(inflater, R.layout.act_choose_currency, null, false, component);
    }

    public static ActChooseCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root view inflated from act_choose_currency.
        return (ActChooseCurrencyBinding)bind(component, view, R.layout.act_choose_currency);
    }
}

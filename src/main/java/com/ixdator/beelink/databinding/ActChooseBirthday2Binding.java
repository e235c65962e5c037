/*
 * Declares the typed handle for the act_choose_birthday2 layout, which exposes its birthday text
 * view. It also offers static factories that either inflate the layout or bind to an existing
 * view. Every overload ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.act_choose_birthday2; the shorter ones only supply the default component.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActChooseBirthday2Binding extends ViewDataBinding {

    @NonNull
    public final TextView birthdayTv;

    protected ActChooseBirthday2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView birthdayTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayTv = birthdayTv;
    }

    @NonNull
    public static ActChooseBirthday2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseBirthday2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the generated implementation for this layout and, when attachToRoot is true,
        // also adds the inflated root to root.
        return ViewDataBinding.<ActChooseBirthday2Binding>inflateInternal(inflater, R.layout.act_choose_birthday2, root, attachToRoot, component);
    }

    @NonNull
    public static ActChooseBirthday2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseBirthday2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return ViewDataBinding.<ActChooseBirthday2Binding>inflateInternal(inflater, R.layout.act_choose_birthday2, null, false, component);
    }

    public static ActChooseBirthday2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseBirthday2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of act_choose_birthday2.
        return (ActChooseBirthday2Binding)bind(component, view, R.layout.act_choose_birthday2);
    }
}

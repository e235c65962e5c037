/*
 * Holds typed references to the four views with ids in the country_item layout, and provides
 * static factories that inflate R.layout.country_item or bind a view already built from it. Each
 * factory goes through a ViewDataBinding helper, which creates the concrete binding and fills the
 * fields through the protected constructor.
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

/**
 * Abstract, because the helpers behind the factories supply the concrete subclass.
 */
public abstract class CountryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final TextView codeTv;

    /**
     * A plain View rather than a widget type, so only general View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView nameTv;

    /**
     * The arguments follow the alphabetical order of the field names, so checkIv comes first and
     * nameTv last.
     */
    protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkIv, TextView codeTv, View dividerLine, TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIv = checkIv;
        this.codeTv = codeTv;
        this.dividerLine = dividerLine;
        this.nameTv = nameTv;
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.country_item, root, attachToRoot, component);
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach give a detached root without parent layout parameters.
        return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.country_item, null, false, component);
    }

    public static CountryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the shared helper's general binding type. The layout id must be the one
        // the view was inflated from.
        return (CountryItemBinding)bind(component, view, R.layout.country_item);
    }
}

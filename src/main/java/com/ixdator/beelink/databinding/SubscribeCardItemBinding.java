/*
 * Declares the view handles for the subscription card layout and static factories for creating or
 * attaching them. The thirteen public final fields, root layout included, are each set once from
 * the constructor that a concrete subclass calls after finding the views. The inflate overloads
 * inflate subscribe_card_item and cast the result to this type. The bind overloads wrap a view
 * already inflated from that layout, and the overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

public abstract class SubscribeCardItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarIv;
    @NonNull
    public final TextView classHourTv;
    @NonNull
    public final ImageView favorBtn;
    @NonNull
    public final TableRow languageLayout;
    @NonNull
    public final TextView languageTv;
    @NonNull
    public final TableRow liveCourseRow;
    @NonNull
    public final TableRow nameRow;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final RelativeLayout outLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final LinearLayout willsayLayout;
    @NonNull
    public final TableRow willsayRow;
    /**
     * Views arrive in alphabetical field order after the component, root and local field count.
     * Many share the TextView, TableRow or LinearLayout types, so passing two in swapped positions
     * compiles and silently binds each field to the other view.
     */
    protected SubscribeCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarIv, TextView classHourTv, ImageView favorBtn, TableRow languageLayout
        , TextView languageTv, TableRow liveCourseRow, TableRow nameRow, TextView nameTv
        , RelativeLayout outLayout, LinearLayout rootLayout, TextView scoreTv, LinearLayout willsayLayout
        , TableRow willsayRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.classHourTv = classHourTv;
        this.favorBtn = favorBtn;
        this.languageLayout = languageLayout;
        this.languageTv = languageTv;
        this.liveCourseRow = liveCourseRow;
        this.nameRow = nameRow;
        this.nameTv = nameTv;
        this.outLayout = outLayout;
        this.rootLayout = rootLayout;
        this.scoreTv = scoreTv;
        this.willsayLayout = willsayLayout;
        this.willsayRow = willsayRow;
    }

    @NonNull
    public static SubscribeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, so both paths inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubscribeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // params. The cast relies on this layout producing this binding type.
        return ((SubscribeCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_card_item, root, attachToRoot, component));
    }
    @NonNull
    public static SubscribeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubscribeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view unattached for the caller to place.
        return ((SubscribeCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_card_item, null, false, component));
    }
    public static SubscribeCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubscribeCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view previously inflated from this layout.
        return (SubscribeCardItemBinding)bind(component, view, R.layout.subscribe_card_item);
    }
}

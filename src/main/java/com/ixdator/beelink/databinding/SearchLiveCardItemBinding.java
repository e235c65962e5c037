/*
 * Declares the view handles for the live card item layout and the static factories that create
 * them. Each public final field holds one view from the layout and is set once in the constructor,
 * which a concrete subclass calls after locating the views. The inflate overloads inflate the
 * layout resource and cast the returned binding to this type. The bind overloads attach a binding
 * to a view already inflated from the same layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ixdator.beelink.base.widget.CustomRoundAngleImageView;

public abstract class SearchLiveCardItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarIv;
    @NonNull
    public final FrameLayout avatarLayout;
    @NonNull
    public final TableRow bottomRow;
    @NonNull
    public final CustomRoundAngleImageView coverIv;
    @NonNull
    public final ImageView favorBtn;
    @NonNull
    public final TextView fromTv;
    @NonNull
    public final TextView languageTv;
    @NonNull
    public final TextView orderBtn;
    @NonNull
    public final RelativeLayout outLayout;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final TableRow rejectReasonRow;
    @NonNull
    public final TextView rejectReasonTv;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final ImageView shareBtn;
    @NonNull
    public final TextView teacherNameTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView topRightStatusTv;
    /**
     * Takes the binding component, the root view and the count of observed local fields, then one
     * view per field in alphabetical field order. Subclasses must pass the views in exactly this
     * order, because many share the TextView, ImageView or TableRow types and a swap would compile
     * but wire the wrong view.
     */
    protected SearchLiveCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarIv, FrameLayout avatarLayout, TableRow bottomRow, CustomRoundAngleImageView coverIv
        , ImageView favorBtn, TextView fromTv, TextView languageTv, TextView orderBtn
        , RelativeLayout outLayout, ImageView playBtn, TableRow rejectReasonRow, TextView rejectReasonTv
        , LinearLayout rootLayout, TextView scoreTv, ImageView shareBtn, TextView teacherNameTv
        , TextView timeTv, TextView titleTv, TextView topRightStatusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.avatarLayout = avatarLayout;
        this.bottomRow = bottomRow;
        this.coverIv = coverIv;
        this.favorBtn = favorBtn;
        this.fromTv = fromTv;
        this.languageTv = languageTv;
        this.orderBtn = orderBtn;
        this.outLayout = outLayout;
        this.playBtn = playBtn;
        this.rejectReasonRow = rejectReasonRow;
        this.rejectReasonTv = rejectReasonTv;
        this.rootLayout = rootLayout;
        this.scoreTv = scoreTv;
        this.shareBtn = shareBtn;
        this.teacherNameTv = teacherNameTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.topRightStatusTv = topRightStatusTv;
    }

    @NonNull
    public static SearchLiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so callers that set no
        // component still inflate through the same path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchLiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it when attachToRoot is true, and casts the
        // resulting binding; the cast relies on this layout resource producing a binding of this
        // type.
        return ((SearchLiveCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_live_card_item, root, attachToRoot, component));
    }
    @NonNull
    public static SearchLiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchLiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is attached to no container and
        // takes no layout params from a parent.
        return ((SearchLiveCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_live_card_item, null, false, component));
    }
    public static SearchLiveCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchLiveCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view inflated from this layout and casts it to this
        // type.
        return (SearchLiveCardItemBinding)bind(component, view, R.layout.search_live_card_item);
    }
}

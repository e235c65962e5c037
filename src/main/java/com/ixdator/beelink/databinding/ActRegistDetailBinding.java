/*
 * Gives the registration detail screen typed, non-null access to seventeen views with ids. These
 * are a back button, name and email fields, a birthday chooser, three groups each made of a
 * TableRow, a CheckBox, a plain View and a level chooser, and a next button. The inflate and bind
 * statics all resolve to R.layout.act_regist_detail. Because the class is abstract, they return a
 * subclass that fills every field once through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActRegistDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView chooseBirthdayBtn;

    @NonNull
    public final TextView chooseLevelBtn1;

    @NonNull
    public final TextView chooseLevelBtn2;

    @NonNull
    public final TextView chooseLevelBtn3;

    @NonNull
    public final EditText emailEt;

    /**
     * The first, second and third CheckBox, View and TableRow fields line up with chooseLevelBtn1
     * to chooseLevelBtn3 by position in the name.
     */
    @NonNull
    public final CheckBox firstCbtn;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View firstLine;

    @NonNull
    public final TableRow firstRow;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final CheckBox secondCbtn;

    @NonNull
    public final View secondLine;

    @NonNull
    public final TableRow secondRow;

    @NonNull
    public final CheckBox thirdCbtn;

    @NonNull
    public final View thirdLine;

    @NonNull
    public final TableRow thirdRow;

    /**
     * Takes seventeen parameters in alphabetical order of field name. firstCbtn, firstLine and
     * firstRow sit together here even though the slot numbering puts first_row ahead of
     * first_cbtn. A subclass must follow this order, and since many parameters share a type, a
     * swap would still compile.
     */
    protected ActRegistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, TextView chooseBirthdayBtn, TextView chooseLevelBtn1,
        TextView chooseLevelBtn2, TextView chooseLevelBtn3, EditText emailEt, CheckBox firstCbtn,
        View firstLine, TableRow firstRow, EditText nameEt, TextView nextBtn, CheckBox secondCbtn,
        View secondLine, TableRow secondRow, CheckBox thirdCbtn, View thirdLine,
        TableRow thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.chooseBirthdayBtn = chooseBirthdayBtn;
        this.chooseLevelBtn1 = chooseLevelBtn1;
        this.chooseLevelBtn2 = chooseLevelBtn2;
        this.chooseLevelBtn3 = chooseLevelBtn3;
        this.emailEt = emailEt;
        this.firstCbtn = firstCbtn;
        this.firstLine = firstLine;
        this.firstRow = firstRow;
        this.nameEt = nameEt;
        this.nextBtn = nextBtn;
        this.secondCbtn = secondCbtn;
        this.secondLine = secondLine;
        this.secondRow = secondRow;
        this.thirdCbtn = thirdCbtn;
        this.thirdLine = thirdLine;
        this.thirdRow = thirdRow;
    }

    @NonNull
    public static ActRegistDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component last given to DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActRegistDetailBinding>inflateInternal(inflater, R.layout.act_regist_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActRegistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActRegistDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the returned root
        // itself.
        return ViewDataBinding.<ActRegistDetailBinding>inflateInternal(inflater, R.layout.act_regist_detail, null, false, component);
    }

    public static ActRegistDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActRegistDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an act_regist_detail layout; the result is cast
        // to this type.
        return (ActRegistDetailBinding)bind(component, view, R.layout.act_regist_detail);
    }
}

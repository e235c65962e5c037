/*
 * Gives typed access to the interest-picker layout, which repeats one pattern three times: a table
 * row holding a check box, a divider view and a text view for choosing a level. All twelve views
 * are final fields, numbered first, second and third or 1 to 3 by row. Instances come from the
 * static inflate overloads, which inflate act_choose_interest through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. Overloads with
 * no component argument use DataBindingUtil's default. The class is abstract, and a subclass
 * supplies the views through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActChooseInterestBinding extends ViewDataBinding {

    @NonNull
    public final TextView chooseLevelBtn1;

    @NonNull
    public final TextView chooseLevelBtn2;

    @NonNull
    public final TextView chooseLevelBtn3;

    @NonNull
    public final CheckBox firstCbtn;

    /**
     * Typed only as View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View firstLine;

    @NonNull
    public final TableRow firstRow;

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
     * The parameters come in alphabetical field order, not row order: the three level buttons
     * first, then the first row's check box, line and row, then the second and third rows. Several
     * arguments share a type, so a misordered call still compiles but binds the wrong views.
     */
    protected ActChooseInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chooseLevelBtn1, TextView chooseLevelBtn2, TextView chooseLevelBtn3,
        CheckBox firstCbtn, View firstLine, TableRow firstRow, CheckBox secondCbtn,
        View secondLine, TableRow secondRow, CheckBox thirdCbtn, View thirdLine,
        TableRow thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseLevelBtn1 = chooseLevelBtn1;
        this.chooseLevelBtn2 = chooseLevelBtn2;
        this.chooseLevelBtn3 = chooseLevelBtn3;
        this.firstCbtn = firstCbtn;
        this.firstLine = firstLine;
        this.firstRow = firstRow;
        this.secondCbtn = secondCbtn;
        this.secondLine = secondLine;
        this.secondRow = secondRow;
        this.thirdCbtn = thirdCbtn;
        this.thirdLine = thirdLine;
        this.thirdRow = thirdRow;
    }

    @NonNull
    public static ActChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the view is not added
        // to it.
        return ViewDataBinding.<ActChooseInterestBinding>inflateInternal(inflater, R.layout.act_choose_interest, root, attachToRoot, component);
    }

    @NonNull
    public static ActChooseInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root comes back detached.
        return ViewDataBinding.<ActChooseInterestBinding>inflateInternal(inflater, R.layout.act_choose_interest, null, false, component);
    }

    public static ActChooseInterestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseInterestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a root view inflated from act_choose_interest.
        return (ActChooseInterestBinding)bind(component, view, R.layout.act_choose_interest);
    }
}

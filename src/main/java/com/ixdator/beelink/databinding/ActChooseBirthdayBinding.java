/*
 * Gives typed access to the birthday-picker layout: a calendar plus two image buttons for stepping
 * the year back and forward, each held in a final field. Callers get an instance in one of two
 * ways: the static inflate overloads, which all pass the act_choose_birthday layout id to
 * ViewDataBinding.inflateInternal, or bind, which wraps a view that is already inflated. Overloads
 * without a component argument pass in DataBindingUtil's default component. The class is abstract,
 * and a subclass locates the views and hands them to the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public abstract class ActChooseBirthdayBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView nextYearBtn;

    @NonNull
    public final ImageView preYearBtn;

    /**
     * The subclass supplies the views in this order: calendar, next-year button, previous-year
     * button. Swapping the two ImageView arguments would silently swap which button each field
     * refers to.
     */
    protected ActChooseBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CalendarView calendarView, ImageView nextYearBtn, ImageView preYearBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.nextYearBtn = nextYearBtn;
        this.preYearBtn = preYearBtn;
    }

    @NonNull
    public static ActChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new layout is added to root as a child; when false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActChooseBirthdayBinding>inflateInternal(inflater, R.layout.act_choose_birthday, root, attachToRoot, component);
    }

    @NonNull
    public static ActChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached; the caller must
        // add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActChooseBirthdayBinding>inflateInternal(inflater, R.layout.act_choose_birthday, null, false, component);
    }

    public static ActChooseBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChooseBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from act_choose_birthday; a view from another
        // layout would not produce this binding type.
        return (ActChooseBirthdayBinding)bind(component, view, R.layout.act_choose_birthday);
    }
}

/*
 * Holds the view handles for the teacher search result layout and the static factories that
 * produce them. The twelve public final fields are assigned once from the constructor, which a
 * concrete subclass calls with views it has located; unlike the live card bindings, the root
 * layout has no field here. The inflate overloads inflate the search_teacher_item resource and
 * cast the result. The bind overloads wrap a view already inflated from that layout, and the forms
 * without a component use DataBindingUtil's default component.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

public abstract class SearchTeacherItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarIv;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final TextView focusBtn;
    @NonNull
    public final TextView fromTv;
    @NonNull
    public final TableRow languageLayout;
    @NonNull
    public final TextView languageTv;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final TextView teacherJobTv;
    @NonNull
    public final TableRow teacherNameLayout;
    @NonNull
    public final TextView teacherNameTv;
    @NonNull
    public final LinearLayout willsayLayout;
    @NonNull
    public final TableRow willsayRow;
    /**
     * The twelve views follow the alphabetical order of the fields. Several share the TextView,
     * TableRow or LinearLayout types, so a subclass passing them out of order would compile and
     * bind the wrong views.
     */
    protected SearchTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarIv, LinearLayout avatarLayout, TextView focusBtn, TextView fromTv
        , TableRow languageLayout, TextView languageTv, TextView scoreTv, TextView teacherJobTv
        , TableRow teacherNameLayout, TextView teacherNameTv, LinearLayout willsayLayout, TableRow willsayRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.avatarLayout = avatarLayout;
        this.focusBtn = focusBtn;
        this.fromTv = fromTv;
        this.languageLayout = languageLayout;
        this.languageTv = languageTv;
        this.scoreTv = scoreTv;
        this.teacherJobTv = teacherJobTv;
        this.teacherNameLayout = teacherNameLayout;
        this.teacherNameTv = teacherNameTv;
        this.willsayLayout = willsayLayout;
        this.willsayRow = willsayRow;
    }

    @NonNull
    public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout resource yields a binding of this type; with
        // attachToRoot false, root only supplies layout params.
        return ((SearchTeacherItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_teacher_item, root, attachToRoot, component));
    }
    @NonNull
    public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the view to a
        // container.
        return ((SearchTeacherItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_teacher_item, null, false, component));
    }
    public static SearchTeacherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding of an existing view inflated from this layout.
        return (SearchTeacherItemBinding)bind(component, view, R.layout.search_teacher_item);
    }
}

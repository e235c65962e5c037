/*
 * Concrete binding for the teacher search result layout: it collects thirteen views, hands twelve
 * to the base class, keeps the root itself and tracks a dirty flag with no variables. The public
 * constructor has mapBindings fill a 13-slot array using the id table. The private constructor
 * casts the slots in the base constructor's order and stores slot 0 as its own root field. It then
 * clears that root's tag, registers the binding on the root and requests a rebind that only clears
 * the flag.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

public class SearchTeacherItemBindingImpl extends SearchTeacherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 12 and slot 0 is the root, giving the 13 slots requested below.
        sViewsWithIds.put(R.id.avatar_layout, 1);
        sViewsWithIds.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.score_tv, 3);
        sViewsWithIds.put(R.id.focus_btn, 4);
        sViewsWithIds.put(R.id.teacher_name_layout, 5);
        sViewsWithIds.put(R.id.teacher_name_tv, 6);
        sViewsWithIds.put(R.id.teacher_job_tv, 7);
        sViewsWithIds.put(R.id.from_tv, 8);
        sViewsWithIds.put(R.id.language_layout, 9);
        sViewsWithIds.put(R.id.language_tv, 10);
        sViewsWithIds.put(R.id.willsay_row, 11);
        sViewsWithIds.put(R.id.willsay_layout, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SearchTeacherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchTeacherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TableRow) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TableRow) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[12]
            , (TableRow) bindings[11]
            );
        // The base class has no root field, so the root is kept here; it must be assigned before
        // the setTag call on the next line.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit; the flag then reads nonzero
                // until executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base constructor was given a local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

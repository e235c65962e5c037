/*
 * Concrete binding for calendar_table_header. mapBindings runs once over the inflated tree and
 * fills a 15-slot array: the LinearLayout root at slot 0 and the week and date labels alternating
 * at slots 1 to 14. The private constructor reorders those slots into the base constructor's
 * dates-then-weeks parameter list. The layout has no variables, so the single dirty bit only
 * records a requested rebind, which executeBindings clears.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * No includes or variables; slot 0 is the root, slots 1 to 14 the week and date labels in layout
 * order.
 */
public class CalendarTableHeaderBindingImpl extends CalendarTableHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Column n's week label sits at slot 2n-1 and its date label at slot 2n. For example,
        // column 4 uses slots 7 and 8, and column 7 uses slots 13 and 14.
        sViewsWithIds.put(R.id.table_header_week_tv1, 1);
        sViewsWithIds.put(R.id.table_header_date_tv1, 2);
        sViewsWithIds.put(R.id.table_header_week_tv2, 3);
        sViewsWithIds.put(R.id.table_header_date_tv2, 4);
        sViewsWithIds.put(R.id.table_header_week_tv3, 5);
        sViewsWithIds.put(R.id.table_header_date_tv3, 6);
        sViewsWithIds.put(R.id.table_header_week_tv4, 7);
        sViewsWithIds.put(R.id.table_header_date_tv4, 8);
        sViewsWithIds.put(R.id.table_header_week_tv5, 9);
        sViewsWithIds.put(R.id.table_header_date_tv5, 10);
        sViewsWithIds.put(R.id.table_header_week_tv6, 11);
        sViewsWithIds.put(R.id.table_header_date_tv6, 12);
        sViewsWithIds.put(R.id.table_header_week_tv7, 13);
        sViewsWithIds.put(R.id.table_header_date_tv7, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CalendarTableHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is fourteen labelled views plus the root at slot 0. It must stay one more than the
        // highest slot. mapBindings runs before super by way of the chained constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CalendarTableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes dates first, so the even slots 2, 4, …, 14 are passed first,
        // then the odd slots 1, 3, …, 13. Swapping the two runs would put every week label into a
        // date field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The root is read from slot 0, which mapBindings fills without needing an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, 0x1. requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No text is written to the labels here. Zeroing the flags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

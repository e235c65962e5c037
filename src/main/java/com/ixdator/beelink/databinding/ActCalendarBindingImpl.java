/*
 * Connects the calendar screen's views to the fields of ActCalendarBinding and drives the single
 * included header binding. The static tables tell mapBindings how to fill 13 slots. The private
 * constructor casts those slots into the superclass fields and then calls invalidateAll.
 * invalidateAll, onChangeTableHeaderLayout and executeBindings share mDirtyFlags under the object
 * lock: changes set bits, and executeBindings clears them and forwards to the header binding.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * container_layout carries binding_1 because it holds the table header include (slot 2, watched as
 * local field 0); the views with ids follow in layout order.
 */
public class ActCalendarBindingImpl extends ActCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the container, 2 the header binding, and 3 to 12 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument is the slot of the view that holds the include, not the slot the
        // include itself takes.
        sIncludes.setIncludes(1, 
            new String[] {"calendar_table_header"},
            new int[] {2},
            new int[] {R.layout.calendar_table_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.avatar_iv, 5);
        sViewsWithIds.put(R.id.week_tv, 6);
        sViewsWithIds.put(R.id.date_tv, 7);
        sViewsWithIds.put(R.id.calendar_container_layout, 8);
        sViewsWithIds.put(R.id.x_line_layout, 9);
        sViewsWithIds.put(R.id.top_time_tv, 10);
        sViewsWithIds.put(R.id.bottom_time_tv, 11);
        sViewsWithIds.put(R.id.fail_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every cast
        // there reads a view or binding that has already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field for the header. The slots are passed in the
        // superclass parameter order, not in ascending slot order.
        super(bindingComponent, root, 1
            , (com.ixdator.beelink.base.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.ixdator.beelink.databinding.CalendarTableHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing the tags removes the markers that mapBindings matched on; setRootTag then
        // attaches this binding to root.
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tableHeaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh. Assigning it instead of OR-ing it replaces the
                // all-ones start value from the field initializer.
                mDirtyFlags = 0x2L;
        }
        tableHeaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any bit set or the header binding has pending work
        // of its own.
        if (tableHeaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tableHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTableHeaderLayout((com.ixdator.beelink.databinding.CalendarTableHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableHeaderLayout(com.ixdator.beelink.databinding.CalendarTableHeaderBinding TableHeaderLayout, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; any other id leaves the flags as they
        // are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the header runs, so a change reported during that run
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tableHeaderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableHeaderLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete birthday-layout binding that finds every view in one pass and forwards all rebinding
 * work to an included title bar. The static tables tell mapBindings which array slot each view
 * lands in: slot 0 is the root LinearLayout, slot 1 the included title_bar binding, and slots 2 to
 * 4 the year buttons and calendar. The constructor passes those slots to the parent, registers the
 * title bar as a contained binding, and marks everything dirty. Since no variables or observable
 * fields exist here, the one dirty bit only triggers the title bar's own bindings.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdator.beelink.R;

public class ActChooseBirthdayBindingImpl extends ActChooseBirthdayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count given to mapBindings. The include sits under slot 0,
        // the root, and its binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.ixdator.beelink.R.layout.title_bar});
        // Slot numbers 2, 3 and 4 must match the indices read back in the constructor, or the
        // casts there fail or pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pre_year_btn, 2);
        sViewsWithIds.put(R.id.next_year_btn, 3);
        sViewsWithIds.put(R.id.calendar_view, 4);
    }
    // views
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActChooseBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots in total: root, title bar, and the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActChooseBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Index 4 is the calendar, 3
        // the next-year button, and 2 the previous-year button, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.CalendarView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1];
        // Registering the title bar lets the parent's lifecycle and rebind handling reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once its view is resolved; setRootTag then ties the root
        // view to this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pending pass actually runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. The field starts as all ones until this call narrows
                // it.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flag first, then asks the title bar, so a change in either one
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the title bar runs, so an invalidate that arrives
            // mid-pass sets it again and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

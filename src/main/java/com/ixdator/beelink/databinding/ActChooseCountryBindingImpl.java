/*
 * Concrete country-layout binding that resolves its four views in one pass and forwards rebinding
 * to an included title bar. mapBindings fills the slots from the static tables: 0 is the root
 * LinearLayout, 1 the title_bar binding, 2 the input field and 3 the refresh list. After the
 * constructor hands slots 2 and 3 to the parent and registers the title bar, it marks itself
 * dirty. There are no variables or observed fields, so invalidation, pending checks, the lifecycle
 * owner and execution all come down to the title bar.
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

public class ActChooseCountryBindingImpl extends ActChooseCountryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 equals the slot count; the include under slot 0 stores its binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.ixdator.beelink.R.layout.title_bar});
        // Ids map to slots 2 and 3, which the constructor reads back as the EditText and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_et, 2);
        sViewsWithIds.put(R.id.refresh_view, 3);
    }
    // views
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActChooseCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title bar, input field, refresh list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActChooseCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence a count of 0. The order here is input field (2), then list
        // (3).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshListView) bindings[3]
            );
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1];
        // Makes the title bar part of this binding's lifecycle and rebind handling.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Triggers the first binding pass, which also invalidates the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; from here on only bit 0 is set or cleared.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if its own bit is set or the title bar has pending work.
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
        // The owner is passed on so the included title bar observes the same lifecycle.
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
            // Clearing before the title bar executes means a change during the pass schedules a
            // new one, not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

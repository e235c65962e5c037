/*
 * Wires the scan picture screen: the root FrameLayout in slot 0, the included title bar's binding
 * in slot 1, and the view pager in slot 2. Unlike a plain layout, it observes the included binding
 * as local field 0. Invalidation, pending-binding checks, the lifecycle owner and execution are
 * all forwarded to the title bar binding. Flag 0x1 records a change in the title bar binding, and
 * flag 0x2 records a full invalidation of this binding.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public class ScanPicMainBindingImpl extends ScanPicMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 3 binding slots. Index 0 says the include sits inside
        // the root view, and the title_bar tag maps to slot 1 using the title_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_pic_main_vp, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScanPicMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScanPicMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the title bar binding.
        super(bindingComponent, root, 1
            , (com.ixdator.beelink.base.widget.HackyViewPager) bindings[2]
            , (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child of this binding, so the child's rebind requests are
        // routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.titleBarRootLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag. The included binding is invalidated on the next
                // line instead of through flag 0x1.
                mDirtyFlags = 0x2L;
        }
        titleBarRootLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock, and the child is queried
        // after the lock is released.
        if (titleBarRootLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle as this one.
        titleBarRootLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRootLayout((com.ixdator.beelink.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRootLayout(com.ixdator.beelink.databinding.TitleBarBinding TitleBarRootLayout, int fieldId) {
        // Only field id 0 sets flag 0x1. Any other field id returns false and leaves the flags
        // unchanged.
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
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the title bar after this binding's flags are cleared, so
        // rebinding the parent also flushes the child.
        executeBindingsOn(titleBarRootLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRootLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete activity_main binding that finds eleven id'd views in one mapping pass and reorders
 * them into the parent's constructor. With no variables, includes or observed fields, its only
 * state is a single dirty flag. The constructor sets that flag through invalidateAll, and the
 * scheduled executeBindings clears it without changing any view.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Slots follow the layout order: the container, the five indicator images, then the five tab
 * buttons.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings resolves only the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.home_iv, 2);
        sViewsWithIds.put(R.id.live_iv, 3);
        sViewsWithIds.put(R.id.video_iv, 4);
        sViewsWithIds.put(R.id.subscribe_iv, 5);
        sViewsWithIds.put(R.id.profile_iv, 6);
        sViewsWithIds.put(R.id.home_btn, 7);
        sViewsWithIds.put(R.id.live_btn, 8);
        sViewsWithIds.put(R.id.video_btn, 9);
        sViewsWithIds.put(R.id.subscribe_btn, 10);
        sViewsWithIds.put(R.id.profile_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are alphabetical, so slots are picked out of order: homeBtn is slot 7
        // with homeIv at 2, profileBtn is 11 with profileIv at 6, and videoIv comes last from slot
        // 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            );
        // The root element must be a LinearLayout; its plain tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on that view returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to the single flag 0x1, which still counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass for a coming frame rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind from data.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

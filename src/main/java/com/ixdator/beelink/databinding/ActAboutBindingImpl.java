/*
 * Connects the act_about views to their binding. A static table maps the root's four includes and
 * the version text to slots of a six-entry array, and the constructor takes its views and child
 * bindings from that array. Rebinds are driven by a set of dirty bits: a change reported by a row
 * binding sets that row's bit, and a full invalidate sets bit 0x8. executeBindings clears the bits
 * and then runs the pending bindings of the three rows and the title bar. Pending work is reported
 * while any bit is set or any child has work.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * The title bar and the three rows are includes of the root; the rows have ids, so they are watched as local fields 0 to 2.
 */
public class ActAboutBindingImpl extends ActAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 to 4 are the includes, and 5 is the version text.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "item_improve_info_62dp", "item_improve_info_62dp", "item_improve_info_62dp"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.title_bar, R.layout.item_improve_info_62dp, R.layout.item_improve_info_62dp, R.layout.item_improve_info_62dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;

    public ActAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to serviceLayout, slot 3 to policyLayout and slot 4 to feedbackLayout. The 3
        // is the number of watched local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) bindings[4]
            , (com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) bindings[3]
            , (com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag below then stores this binding on
        // the root.
        this.mboundView01.setTag(null);
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1];
        // A contained child forwards its rebind requests to this binding instead of scheduling its
        // own.
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.serviceLayout);
        setContainedBinding(this.policyLayout);
        setContainedBinding(this.feedbackLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no field; it only marks that a full rebind is due.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so executeBindingsOn finds pending work in each of
        // them.
        feedbackLayout.invalidateAll();
        policyLayout.invalidateAll();
        serviceLayout.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding's own bits are clear, in the order
        // feedback, policy, service, title bar.
        if (feedbackLayout.hasPendingBindings()) {
            return true;
        }
        if (policyLayout.hasPendingBindings()) {
            return true;
        }
        if (serviceLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so data observed in the rows follows the same
        // lifecycle as this binding.
        feedbackLayout.setLifecycleOwner(lifecycleOwner);
        policyLayout.setLifecycleOwner(lifecycleOwner);
        serviceLayout.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the watch order: 0 is service, 1 is policy, 2 is feedback; any
        // other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceLayout((com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) object, fieldId);
            case 1 :
                return onChangePolicyLayout((com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) object, fieldId);
            case 2 :
                return onChangeFeedbackLayout((com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceLayout(com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding ServiceLayout, int fieldId) {
        // Only field id 0 counts. For example, a change of policyLayout with id 0 sets bit 0x2,
        // and hasPendingBindings stays true until executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicyLayout(com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding PolicyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackLayout(com.ixdator.beelink.databinding.ItemImproveInfo62dpBinding FeedbackLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run, so a change reported while they bind
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(feedbackLayout);
        executeBindingsOn(policyLayout);
        executeBindingsOn(serviceLayout);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceLayout
        flag 1 (0x2L): policyLayout
        flag 2 (0x4L): feedbackLayout
        flag 3 (0x8L): null
    flag mapping end*/
}

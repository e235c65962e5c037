/*
 * Binds the report screen at construction into a 14-slot array: slot 0 is the root LinearLayout,
 * slot 1 the title bar's binding, and slots 2 to 13 the views with ids, all twelve of which go to
 * ActReportBinding. No variables or expressions exist, so mDirtyFlags only marks a requested
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on the title bar binding, so the two stay in step.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * The title bar is an id-less include of the root (slot 1); the views with ids follow in layout
 * order.
 */
public class ActReportBindingImpl extends ActReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 must match the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_reason_tv, 2);
        sViewsWithIds.put(R.id.input_et, 3);
        sViewsWithIds.put(R.id.count_tv, 4);
        // Picture slots alternate: upload_ivN takes slot 2N+3 and del_ivN takes slot 2N+4, so N=3
        // gives 9 and 10.
        sViewsWithIds.put(R.id.upload_iv1, 5);
        sViewsWithIds.put(R.id.del_iv1, 6);
        sViewsWithIds.put(R.id.upload_iv2, 7);
        sViewsWithIds.put(R.id.del_iv2, 8);
        sViewsWithIds.put(R.id.upload_iv3, 9);
        sViewsWithIds.put(R.id.del_iv3, 10);
        sViewsWithIds.put(R.id.upload_iv4, 11);
        sViewsWithIds.put(R.id.del_iv4, 12);
        sViewsWithIds.put(R.id.commit_btn, 13);
    }
    // views
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order. delIv1 to delIv4 take the even
        // slots 6, 8, 10 and 12, inputEt takes 3, and uploadIv1 to uploadIv4 take 5, 7, 9 and 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so a rebind requested there
        // is routed through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, invalidates the title bar too, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Pending work in the title bar counts as pending here, because executeBindings is what
        // runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the title bar binding observes with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag is cleared, so the title bar's pending work is done within this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

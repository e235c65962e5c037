/*
 * Concrete interest-layout binding that resolves fourteen views in one pass and forwards all
 * rebinding to an included title bar. mapBindings uses the static tables to put the root
 * LinearLayout in slot 0, the title_bar binding in slot 1, and the twelve row views in slots 2 to
 * 13. The constructor casts those slots into the parent's parameter order, registers the title
 * bar, and marks itself dirty. No variables or observable fields exist, so invalidation, pending
 * checks, the lifecycle owner and execution all reduce to the title bar.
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

public class ActChooseInterestBindingImpl extends ActChooseInterestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 14 matches the slot count given to mapBindings; the include under the root is
        // stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.ixdator.beelink.R.layout.title_bar});
        // Each row takes four consecutive slots in the order row, check box, line, button. Row n
        // therefore starts at slot 4n minus 2: the first row is 2 to 5, the second 6 to 9 and the
        // third 10 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_row, 2);
        sViewsWithIds.put(R.id.first_cbtn, 3);
        sViewsWithIds.put(R.id.first_line, 4);
        sViewsWithIds.put(R.id.choose_level_btn1, 5);
        sViewsWithIds.put(R.id.second_row, 6);
        sViewsWithIds.put(R.id.second_cbtn, 7);
        sViewsWithIds.put(R.id.second_line, 8);
        sViewsWithIds.put(R.id.choose_level_btn2, 9);
        sViewsWithIds.put(R.id.third_row, 10);
        sViewsWithIds.put(R.id.third_cbtn, 11);
        sViewsWithIds.put(R.id.third_line, 12);
        sViewsWithIds.put(R.id.choose_level_btn3, 13);
    }
    // views
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActChooseInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root, title bar, and 3 rows of 4 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActChooseInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order. For example, the level buttons come
        // from slots 5, 9 and 13 (the last slot of each row), and the first row's check box, line
        // and row come from 3, 4 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TableRow) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TableRow) bindings[10]
            );
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[1];
        // Registering the title bar lets lifecycle and rebind calls reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once its view is resolved; setRootTag then ties the root to this
        // binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the title bar is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; bit 0 is the only bit ever checked.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's bit is set or the title bar has work of its own.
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
        // Keeps the included title bar on the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no field here that could change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; no variable fields exist to hold it.
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title bar runs, so an invalidate during the pass is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

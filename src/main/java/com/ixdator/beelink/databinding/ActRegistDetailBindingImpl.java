/*
 * Binds the registration detail screen into an 18-slot array at construction. Seventeen views go
 * to ActRegistDetailBinding, and the root LinearLayout in slot 0 is kept here. The three choice
 * groups take slots in runs of four (row, CheckBox, line View, level chooser), giving 5 to 8, 9 to
 * 12 and 13 to 16. There are no variables or expressions, so mDirtyFlags only records a requested
 * rebind and executeBindings clears it.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public class ActRegistDetailBindingImpl extends ActRegistDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.name_et, 2);
        sViewsWithIds.put(R.id.email_et, 3);
        sViewsWithIds.put(R.id.choose_birthday_btn, 4);
        sViewsWithIds.put(R.id.first_row, 5);
        sViewsWithIds.put(R.id.first_cbtn, 6);
        sViewsWithIds.put(R.id.first_line, 7);
        sViewsWithIds.put(R.id.choose_level_btn1, 8);
        sViewsWithIds.put(R.id.second_row, 9);
        sViewsWithIds.put(R.id.second_cbtn, 10);
        sViewsWithIds.put(R.id.second_line, 11);
        sViewsWithIds.put(R.id.choose_level_btn2, 12);
        sViewsWithIds.put(R.id.third_row, 13);
        sViewsWithIds.put(R.id.third_cbtn, 14);
        sViewsWithIds.put(R.id.third_line, 15);
        sViewsWithIds.put(R.id.choose_level_btn3, 16);
        sViewsWithIds.put(R.id.next_btn, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActRegistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the seventeen ids mapped above; a new id needs both a new
        // slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActRegistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping for the second group: chooseLevelBtn2 gets slot 12, secondCbtn slot 10,
        // secondLine slot 11 and secondRow slot 9. Each sits in its alphabetical parameter
        // position in the superclass.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TableRow) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.CheckBox) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TableRow) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work there is, since no view has a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

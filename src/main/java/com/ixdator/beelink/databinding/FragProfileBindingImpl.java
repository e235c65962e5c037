/*
 * Builds the concrete frag_profile binding by letting mapBindings fill a 10-slot array from the
 * view tree, with the root LinearLayout in slot 0 and nine id-mapped views in slots 1 to 9. The
 * constructor casts each slot to the type the parent expects and passes them in the parent's
 * order, which differs from slot order. There are no variables, includes or observed fields, so
 * invalidateAll only sets dirty bit 0x1 and executeBindings only clears it.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

public class FragProfileBindingImpl extends FragProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this id order: R.id.about_row gets 9, and bindings[9] becomes the
        // first constructor argument, aboutRow.
        sViewsWithIds.put(R.id.calendar_btn, 1);
        sViewsWithIds.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.login_tv, 3);
        sViewsWithIds.put(R.id.regist_tv, 4);
        sViewsWithIds.put(R.id.archives_row, 5);
        sViewsWithIds.put(R.id.order_row, 6);
        sViewsWithIds.put(R.id.subscribe_row, 7);
        sViewsWithIds.put(R.id.rank_row, 8);
        sViewsWithIds.put(R.id.about_row, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers the root at 0 plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 9 comes first and
        // slot 5 second.
        super(bindingComponent, root, 0
            , (TableRow) bindings[9]
            , (TableRow) bindings[5]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TableRow) bindings[6]
            , (TableRow) bindings[8]
            , (TextView) bindings[4]
            , (TableRow) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag left on the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, marking one pending rebind.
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
        // There are no variable fields, so any id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so execution only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Binds the mine rank item layout, a LinearLayout root with six ID'd children, to the view fields
 * of DialogMyRankMineItemBinding. It declares no data variables. Construction maps the views
 * through mapBindings, passes them to the parent, ties the binding to the root and marks the dirty
 * bit. hasPendingBindings stays true until executeBindings clears the bit during the requested
 * rebind.
 */
public class DialogMyRankMineItemBindingImpl extends DialogMyRankMineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these six IDs occupy slots 1 through 6.
        sViewsWithIds.put(R.id.rank_tv, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.rank_avatar_bg_iv, 3);
        sViewsWithIds.put(R.id.rank_avatar_iv, 4);
        sViewsWithIds.put(R.id.rank_name_tv, 5);
        sViewsWithIds.put(R.id.rank_click_tv, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogMyRankMineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: one for the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMyRankMineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters, not the slots: avatar_layout from slot 2
        // first, rank_tv from slot 1 last. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (CircleImageView) bindings[3]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value counts as pending.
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
            // With no declared variables the value is discarded and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

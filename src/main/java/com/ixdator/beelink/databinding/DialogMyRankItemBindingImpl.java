package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Binds the rank item layout, a LinearLayout root with seven ID'd children, to the view fields of
 * DialogMyRankItemBinding. It declares no data variables. The public constructor maps the views
 * and hands them to the parent, tags the root and calls invalidateAll, which sets the single dirty
 * bit and requests a rebind. executeBindings does no view work and only clears the bit.
 */
public class DialogMyRankItemBindingImpl extends DialogMyRankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the seven IDs fill slots 1 to 7.
        sViewsWithIds.put(R.id.rank_iv, 1);
        sViewsWithIds.put(R.id.rank_tv, 2);
        sViewsWithIds.put(R.id.avatar_layout, 3);
        sViewsWithIds.put(R.id.rank_avatar_bg_iv, 4);
        sViewsWithIds.put(R.id.rank_avatar_iv, 5);
        sViewsWithIds.put(R.id.rank_name_tv, 6);
        sViewsWithIds.put(R.id.rank_click_tv, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogMyRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven mapped views. A slot number at or above this would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMyRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order: avatar_layout from slot 3 first,
        // rank_tv from slot 2 last. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit suffices because nothing but a full rebind is ever requested.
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
            // No variables are declared: the argument is ignored and true is returned whatever the
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero flags make hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

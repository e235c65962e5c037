/*
 * Concrete binding for the live card item layout: it finds the layout's nineteen views, passes
 * them to the base class and keeps a dirty flag, with no variables to bind. The static table maps
 * each view id to a slot in the array that mapBindings fills. The private constructor casts each
 * slot to the field's view type in the base constructor's argument order. It then clears the
 * root's tag, registers itself on the root and requests a rebind, whose only work is resetting the
 * dirty flag.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.ixdator.beelink.base.widget.CustomRoundAngleImageView;

public class SearchLiveCardItemBindingImpl extends SearchLiveCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 18 and slot 0 is the root, so the public constructor asks
        // mapBindings for 19 slots. A view added here needs that count raised to match.
        sViewsWithIds.put(R.id.out_layout, 1);
        sViewsWithIds.put(R.id.cover_iv, 2);
        sViewsWithIds.put(R.id.play_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.topRightStatusTv, 5);
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.avatar_iv, 7);
        sViewsWithIds.put(R.id.order_btn, 8);
        sViewsWithIds.put(R.id.teacher_name_tv, 9);
        sViewsWithIds.put(R.id.from_tv, 10);
        sViewsWithIds.put(R.id.favor_btn, 11);
        sViewsWithIds.put(R.id.share_btn, 12);
        sViewsWithIds.put(R.id.bottom_row, 13);
        sViewsWithIds.put(R.id.score_tv, 14);
        sViewsWithIds.put(R.id.language_tv, 15);
        sViewsWithIds.put(R.id.time_tv, 16);
        sViewsWithIds.put(R.id.reject_reason_row, 17);
        sViewsWithIds.put(R.id.reject_reason_tv, 18);
    }

    public SearchLiveCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SearchLiveCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base-constructor parameter. For example,
        // slot 7 is avatar_iv in the table and becomes the first argument, avatarIv. Two
        // same-typed slots placed in swapped positions would still compile.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (TableRow) bindings[13]
            , (CustomRoundAngleImageView) bindings[2]
            , (ImageView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TableRow) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // same view later resolves to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit in place of the all-ones initial value, so
                // hasPendingBindings stays true until executeBindings resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

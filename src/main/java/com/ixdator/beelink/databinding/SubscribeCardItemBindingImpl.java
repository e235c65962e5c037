/*
 * Concrete binding for the subscription card layout with no variables: it gathers the layout's
 * thirteen views, passes them to the base class and keeps a dirty flag. The public constructor has
 * mapBindings fill a 13-slot array guided by the id table. The private constructor casts each slot
 * to the type the base constructor expects. It then clears the root's tag, registers itself on the
 * root and requests a rebind whose only effect is clearing the flag.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class SubscribeCardItemBindingImpl extends SubscribeCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so these ids take slots 1 to 12 and the array needs 13
        // entries.
        sViewsWithIds.put(R.id.out_layout, 1);
        sViewsWithIds.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.name_row, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.favor_btn, 5);
        sViewsWithIds.put(R.id.score_tv, 6);
        sViewsWithIds.put(R.id.language_layout, 7);
        sViewsWithIds.put(R.id.language_tv, 8);
        sViewsWithIds.put(R.id.willsay_row, 9);
        sViewsWithIds.put(R.id.willsay_layout, 10);
        sViewsWithIds.put(R.id.live_course_row, 11);
        sViewsWithIds.put(R.id.class_hour_tv, 12);
    }

    public SubscribeCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubscribeCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, class_hour_tv is slot 12 but the
        // second argument, and slot 0, the root, goes in tenth as rootLayout.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (TextView) bindings[12]
            , (ImageView) bindings[5]
            , (TableRow) bindings[7]
            , (TextView) bindings[8]
            , (TableRow) bindings[11]
            , (TableRow) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (TableRow) bindings[9]
            );
        // Clearing the tag first and then calling setRootTag lets the root view later map back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value, so hasPendingBindings returns true
                // until executeBindings sets the flag to 0.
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

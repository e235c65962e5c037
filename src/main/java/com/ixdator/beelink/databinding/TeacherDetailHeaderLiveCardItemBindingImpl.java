/*
 * Builds the live card binding by mapping five views by id, plus the root RelativeLayout, into a
 * 6-slot array and passing them to the parent in its parameter order. With no bound expressions,
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags under
 * the instance lock.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdator.beelink.R;

public class TeacherDetailHeaderLiveCardItemBindingImpl extends TeacherDetailHeaderLiveCardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the constructor; for example
        // R.id.go_btn sits in slot 5, and bindings[5] becomes goBtn, the first parent argument.
        sViewsWithIds.put(R.id.thumb_iv, 1);
        sViewsWithIds.put(R.id.live_title_tv, 2);
        sViewsWithIds.put(R.id.live_desc_tv, 3);
        sViewsWithIds.put(R.id.live_time_tv, 4);
        sViewsWithIds.put(R.id.go_btn, 5);
    }
    /**
     * Root view from slot 0; it is a RelativeLayout here, unlike the LinearLayout roots of the
     * other header cards.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TeacherDetailHeaderLiveCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeacherDetailHeaderLiveCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ixdator.beelink.base.widget.CustomRoundAngleImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Order matters: the root tag is cleared first, then this binding is recorded on the root,
        // then a first rebind is requested.
        setRootTag(root);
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
    /**
     * All bits set at the start; the constructor lowers it to 1, and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Locates the fifteen named header views in one pass. mapBindings fills a sixteen-slot array from
 * the root, placing each id at the slot set in sViewsWithIds and the LinearLayout root at slot 0.
 * The private constructor then casts the slots into the parent's fields. Nothing is bound by
 * expression, so the lock-guarded dirty flag only moves from set, in invalidateAll, to clear, in
 * executeBindings.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * No variables and no includes; the views are found by id.
 */
public class VideoDetailHeaderBindingImpl extends VideoDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.time_tv, 2);
        sViewsWithIds.put(R.id.watch_tv, 3);
        sViewsWithIds.put(R.id.video_score_tv, 4);
        sViewsWithIds.put(R.id.teacher_desc_tv, 5);
        sViewsWithIds.put(R.id.avatar_iv, 6);
        sViewsWithIds.put(R.id.teacher_name_tv, 7);
        sViewsWithIds.put(R.id.teacher_job_tv, 8);
        sViewsWithIds.put(R.id.from_tv, 9);
        sViewsWithIds.put(R.id.teacher_score_tv, 10);
        sViewsWithIds.put(R.id.favor_btn, 11);
        sViewsWithIds.put(R.id.share_btn, 12);
        sViewsWithIds.put(R.id.report_btn, 13);
        // Slot 14 is cast to AdView and passed first to the parent constructor.
        sViewsWithIds.put(R.id.adView, 14);
        sViewsWithIds.put(R.id.go_all_comment_iv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen id slots plus the root, and each slot in sViewsWithIds must be below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VideoDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, so the slots run 14, 6, 11, 9 and so
        // on rather than 1 to 15; titleTv takes slot 1 near the end.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (com.ixdator.beelink.base.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the views; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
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

    /**
     * Accepts any variableId and keeps nothing, since no variables are declared for this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Has no work to do, because the parent was given 0 observed fields.
     */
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

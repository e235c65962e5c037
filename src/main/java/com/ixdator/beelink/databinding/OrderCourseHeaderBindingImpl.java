/*
 * Builds the order course header binding by mapping twenty-one view ids to slots 1 through 21 of a
 * 22-entry array, with slot 0 holding the root LinearLayout. It then passes those slots to the
 * base constructor in that constructor's parameter order. No variables or observed fields exist,
 * so rebinding never touches the views. The only state is a dirty flag guarded by the binding's
 * monitor, set by invalidateAll and cleared by executeBindings.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

public class OrderCourseHeaderBindingImpl extends OrderCourseHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order in which the ids are listed. Adding a view means adding an
        // id, raising the size passed to mapBindings, and casting the new slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.course_desc_tv, 2);
        sViewsWithIds.put(R.id.header_top_layout, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.score_tv, 5);
        sViewsWithIds.put(R.id.teacher_name_layout, 6);
        sViewsWithIds.put(R.id.teacher_name_tv, 7);
        sViewsWithIds.put(R.id.teacher_job_tv, 8);
        sViewsWithIds.put(R.id.from_tv, 9);
        sViewsWithIds.put(R.id.favor_btn, 10);
        sViewsWithIds.put(R.id.share_btn, 11);
        sViewsWithIds.put(R.id.language_layout, 12);
        sViewsWithIds.put(R.id.language_tv, 13);
        sViewsWithIds.put(R.id.willsay_row, 14);
        sViewsWithIds.put(R.id.willsay_layout, 15);
        sViewsWithIds.put(R.id.live_time_layout, 16);
        sViewsWithIds.put(R.id.live_time_tv, 17);
        sViewsWithIds.put(R.id.live_duration_tv, 18);
        sViewsWithIds.put(R.id.score_title_row, 19);
        sViewsWithIds.put(R.id.teacher_score_tv, 20);
        sViewsWithIds.put(R.id.go_all_comment_iv, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderCourseHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be the highest slot plus one: the root plus the 21 ids gives 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderCourseHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parameter of the same view rather than following the
        // table order. For example, adView is the first parameter but slot 1, avatarIv is the
        // second but slot 4, and willsayRow is the last but slot 14.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (com.ixdator.beelink.base.widget.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TableRow) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TableRow) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TableRow) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TableRow) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it marks the whole binding dirty.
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
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (local field count 0), so no change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does, because no view depends on any data here.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

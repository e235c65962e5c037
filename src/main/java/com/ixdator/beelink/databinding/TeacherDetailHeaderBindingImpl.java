/*
 * Finds the header's views in an already inflated tree at construction, collecting every view
 * whose id appears in sViewsWithIds into an array, and hands them to the parent constructor in the
 * parent's parameter order. The layout binds no expressions, so the rebind cycle only tracks a
 * dirty flag: invalidateAll raises it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdator.beelink.R;

public class TeacherDetailHeaderBindingImpl extends TeacherDetailHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so 22 ids fill
        // slots 1 to 22, which is why mapBindings is asked for 23 slots. For example
        // R.id.language_tv lands in slot 11, and bindings[11] is then passed on as languageTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.header_top_layout, 2);
        sViewsWithIds.put(R.id.avatar_iv, 3);
        sViewsWithIds.put(R.id.teacher_name_layout, 4);
        sViewsWithIds.put(R.id.teacher_name_tv, 5);
        sViewsWithIds.put(R.id.teacher_job_tv, 6);
        sViewsWithIds.put(R.id.from_tv, 7);
        sViewsWithIds.put(R.id.favor_btn, 8);
        sViewsWithIds.put(R.id.report_btn, 9);
        sViewsWithIds.put(R.id.language_layout, 10);
        sViewsWithIds.put(R.id.language_tv, 11);
        sViewsWithIds.put(R.id.willsay_row, 12);
        sViewsWithIds.put(R.id.willsay_layout, 13);
        sViewsWithIds.put(R.id.introduce_title_layout, 14);
        sViewsWithIds.put(R.id.teacher_introduce_tv, 15);
        sViewsWithIds.put(R.id.score_title_row, 16);
        sViewsWithIds.put(R.id.score_tv, 17);
        sViewsWithIds.put(R.id.go_all_comment_iv, 18);
        sViewsWithIds.put(R.id.comment_container_layout, 19);
        sViewsWithIds.put(R.id.live_row, 20);
        sViewsWithIds.put(R.id.more_live_btn, 21);
        sViewsWithIds.put(R.id.live_container_layout, 22);
    }
    /**
     * Root LinearLayout of the header, taken from slot 0; the parent class exposes no public field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeacherDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TeacherDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (com.ixdator.beelink.base.widget.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TableRow) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TableRow) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TableRow) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root so later lookups of the binding from that view find it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, running the pending bindings only resets the dirty flag, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 1 before any
     * rebind runs; any nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

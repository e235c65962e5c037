/*
 * Builds the concrete frag_home_subscribe binding by mapping the inflated view tree into a 12-slot
 * array and casting each slot to the view the parent constructor expects. Slot 0 is the root, slot
 * 1 the container that holds the included title row, slot 2 that row's HomeItemTitleBinding, and
 * slots 3 to 11 the views found by id. Dirty state lives in mDirtyFlags under the object lock:
 * invalidateAll sets bit 0x2, a change reported for local field 0 sets bit 0x1, and
 * executeBindings clears both. Invalidation, pending-binding checks, execution and lifecycle owner
 * are each passed on to the included binding, so the two rebind together.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshHorizontalRecycleView;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

public class FragHomeSubscribeBindingImpl extends FragHomeSubscribeBinding  {

    /**
     * Describes where included layouts sit in the tree, so mapBindings can hand back a binding for
     * them instead of a raw view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 here must match the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 is the view that contains the include, and the include's binding is put in slot
        // 2, which the constructor casts to HomeItemTitleBinding.
        sIncludes.setIncludes(1, 
            new String[] {"home_item_title"},
            new int[] {2},
            new int[] {R.layout.home_item_title});
        // Views found by resource id go to fixed slots: R.id.avatar_iv maps to 4, so bindings[4]
        // becomes avatarIv as a CircleImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.search_tv, 5);
        sViewsWithIds.put(R.id.calendar_btn, 6);
        sViewsWithIds.put(R.id.hor_refresh_view, 7);
        sViewsWithIds.put(R.id.refresh_view, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.empty_iv, 10);
        sViewsWithIds.put(R.id.empty_tv, 11);
    }
    /**
     * The root sits in slot 0 with no id, so it has no public field and is only reachable here.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragHomeSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 12 entries, which the private
        // constructor then splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragHomeSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, id 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (PullToRefreshHorizontalRecycleView) bindings[7]
            , (PullToRefreshRecyclerView) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (HomeItemTitleBinding) bindings[2]
            );
        // Clears the marker tag that mapBindings read, leaving the view's tag free for other use.
        this.containerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.subscribeLayout);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; it is separate from bit 0x1, which
                // onChangeSubscribeLayout sets.
                mDirtyFlags = 0x2L;
        }
        // Without this, the included row would keep its old state when this binding is fully
        // invalidated.
        subscribeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still counts as pending when only the included row has unapplied changes.
        if (subscribeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is stored and every id, known or not, reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding observes the same lifecycle as this one.
        subscribeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscribeLayout((HomeItemTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscribeLayout(HomeItemTitleBinding SubscribeLayout, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that the include changed; it is ORed in so a pending 0x2 is
                    // kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change arriving during
            // execution marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; execution only runs the included binding's
        // pending work.
        executeBindingsOn(subscribeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements ActEditPersonInfoBinding for a root that holds a title bar include and an inner
 * container with eleven ItemImproveInfoBinding rows, the avatar and the name. mapBindings fills 16
 * slots from the static tables. The constructor casts them into the superclass fields, marks every
 * nested binding as contained and then calls invalidateAll. Each row has a local field id from 0
 * to 10 in layout order, and a change on a row sets bit 1 << id in mDirtyFlags, while bit 11 marks
 * a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings fan out
 * to all twelve nested bindings.
 */
package com.ixdator.beelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * The rows sit in the scrolling container (slot 1, tag binding_1); the title bar is an include of the root.
 */
public class ActEditPersonInfoBindingImpl extends ActEditPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 inner container, 2 title bar, 3 to 13 rows, 14 avatar, 15 name.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The title bar is included directly under the root (slot 0) and takes slot 2, which is
        // why mboundView0 is a TitleBarBinding and not a view.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // All eleven rows use the same item_improve_info layout; only their slots 3 to 13 tell
        // them apart.
        sIncludes.setIncludes(1, 
            new String[] {"item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info", "item_improve_info"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info, R.layout.item_improve_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_iv, 14);
        sViewsWithIds.put(R.id.name_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * mboundView1 is slot 1, the inner container that holds the rows; mboundView01 above is the
     * root in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ixdator.beelink.databinding.TitleBarBinding mboundView0;

    public ActEditPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill all 16 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActEditPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 reserves local fields 0 to 10 for the rows. Arguments follow the superclass
        // parameter order, so the slots come out of order: fromCountryItem is slot 3,
        // residenceItem 4, timeZoneItem 5 and birthdayItem 6.
        super(bindingComponent, root, 11
            , (com.ixdator.beelink.base.widget.CircleImageView) bindings[14]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[6]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[9]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[12]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[3]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[8]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[10]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[13]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[11]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[4]
            , (com.ixdator.beelink.databinding.ItemImproveInfoBinding) bindings[5]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Slot 1 is the inner container; clearing its tag removes the marker that mapBindings
        // matched.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (com.ixdator.beelink.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        // Rows are marked as contained in the same order as their local field ids 0 to 10, which
        // is also their slot order 3 to 13.
        setContainedBinding(this.fromCountryItem);
        setContainedBinding(this.residenceItem);
        setContainedBinding(this.timeZoneItem);
        setContainedBinding(this.birthdayItem);
        setContainedBinding(this.motherLanguageItem);
        setContainedBinding(this.interestItem);
        setContainedBinding(this.currencyItem);
        setContainedBinding(this.mobileItem);
        setContainedBinding(this.passwordItem);
        setContainedBinding(this.emailItem);
        setContainedBinding(this.moreLanguageItem);
        setRootTag(root);
        // invalidateAll must come after every nested binding has been assigned, because it calls
        // invalidateAll on each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 (0x800) sits just above the eleven row bits and means a full refresh.
                // Assigning it drops any row bits and the all-ones start value.
                mDirtyFlags = 0x800L;
        }
        // Each row and the title bar are invalidated as well, so the next pass refreshes them too.
        birthdayItem.invalidateAll();
        currencyItem.invalidateAll();
        emailItem.invalidateAll();
        fromCountryItem.invalidateAll();
        interestItem.invalidateAll();
        mobileItem.invalidateAll();
        moreLanguageItem.invalidateAll();
        motherLanguageItem.invalidateAll();
        passwordItem.invalidateAll();
        residenceItem.invalidateAll();
        timeZoneItem.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any own bit is set. Otherwise it asks the rows and then the
        // title bar in turn, stopping at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (birthdayItem.hasPendingBindings()) {
            return true;
        }
        if (currencyItem.hasPendingBindings()) {
            return true;
        }
        if (emailItem.hasPendingBindings()) {
            return true;
        }
        if (fromCountryItem.hasPendingBindings()) {
            return true;
        }
        if (interestItem.hasPendingBindings()) {
            return true;
        }
        if (mobileItem.hasPendingBindings()) {
            return true;
        }
        if (moreLanguageItem.hasPendingBindings()) {
            return true;
        }
        if (motherLanguageItem.hasPendingBindings()) {
            return true;
        }
        if (passwordItem.hasPendingBindings()) {
            return true;
        }
        if (residenceItem.hasPendingBindings()) {
            return true;
        }
        if (timeZoneItem.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored; the caller always sees true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every nested binding, so all of them observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        birthdayItem.setLifecycleOwner(lifecycleOwner);
        currencyItem.setLifecycleOwner(lifecycleOwner);
        emailItem.setLifecycleOwner(lifecycleOwner);
        fromCountryItem.setLifecycleOwner(lifecycleOwner);
        interestItem.setLifecycleOwner(lifecycleOwner);
        mobileItem.setLifecycleOwner(lifecycleOwner);
        moreLanguageItem.setLifecycleOwner(lifecycleOwner);
        motherLanguageItem.setLifecycleOwner(lifecycleOwner);
        passwordItem.setLifecycleOwner(lifecycleOwner);
        residenceItem.setLifecycleOwner(lifecycleOwner);
        timeZoneItem.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to rows; ids 11 and above fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFromCountryItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 1 :
                return onChangeResidenceItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 2 :
                return onChangeTimeZoneItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 3 :
                return onChangeBirthdayItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 4 :
                return onChangeMotherLanguageItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 5 :
                return onChangeInterestItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 6 :
                return onChangeCurrencyItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 7 :
                return onChangeMobileItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 8 :
                return onChangePasswordItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 9 :
                return onChangeEmailItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
            case 10 :
                return onChangeMoreLanguageItem((com.ixdator.beelink.databinding.ItemImproveInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFromCountryItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding FromCountryItem, int fieldId) {
        // All eleven handlers follow this pattern: only field id 0 sets the row's bit and returns
        // true. For example, field id 0 on emailItem (local field 9) ORs in 0x200, while field id
        // 3 changes nothing and returns false.
        if (fieldId == 0) {
            // The lock keeps this read-modify-write from interleaving with the reset in
            // executeBindings or the assignment in invalidateAll.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResidenceItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding ResidenceItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeZoneItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding TimeZoneItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBirthdayItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding BirthdayItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMotherLanguageItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding MotherLanguageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterestItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding InterestItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding CurrencyItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding MobileItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding PasswordItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding EmailItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest row bit is local field 10, which maps to 0x400 and leaves 0x800 free for
     * invalidateAll.
     */
    private boolean onChangeMoreLanguageItem(com.ixdator.beelink.databinding.ItemImproveInfoBinding MoreLanguageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the nested bindings run. A row change reported while they
            // run sets its bit again, so hasPendingBindings stays true for another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work; the rows go in field-name
        // order and the title bar goes last.
        executeBindingsOn(birthdayItem);
        executeBindingsOn(currencyItem);
        executeBindingsOn(emailItem);
        executeBindingsOn(fromCountryItem);
        executeBindingsOn(interestItem);
        executeBindingsOn(mobileItem);
        executeBindingsOn(moreLanguageItem);
        executeBindingsOn(motherLanguageItem);
        executeBindingsOn(passwordItem);
        executeBindingsOn(residenceItem);
        executeBindingsOn(timeZoneItem);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fromCountryItem
        flag 1 (0x2L): residenceItem
        flag 2 (0x4L): timeZoneItem
        flag 3 (0x8L): birthdayItem
        flag 4 (0x10L): motherLanguageItem
        flag 5 (0x20L): interestItem
        flag 6 (0x40L): currencyItem
        flag 7 (0x80L): mobileItem
        flag 8 (0x100L): passwordItem
        flag 9 (0x200L): emailItem
        flag 10 (0x400L): moreLanguageItem
        flag 11 (0x800L): null
    flag mapping end*/
}

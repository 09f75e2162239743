/*
 * Binds the use-info sub screen to a SubUseInfoFragment. mapBindings fills seven slots from
 * binding tags and the id table; the two section rows are kept locally and the buttons and texts
 * go to the base class. setVariable routes BR.subUseInfoFrag to the setter, which marks flag 0x1,
 * notifies observers and requests a rebind. executeBindings takes and clears the flags under the
 * lock, asks the fragment for two listeners and gives each one to both a button and its title row.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.subUseInfo.SubUseInfoFragment;

/**
 * Binds fragment_sub_useinfo. Each section's title row and toggle button get the listener from
 * SubUseInfoFragment.onClick(index): 0 for the fee section, 1 for the password section.
 */
public class FragmentSubUseinfoBindingImpl extends FragmentSubUseinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 (the two title rows and their buttons) are found by binding_N tags.
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the fee text and slot 6 the password text. No value is bound to either text
        // here.
        sViewsWithIds.put(R.id.tv_fee_info, 5);
        sViewsWithIds.put(R.id.tv_pw_info, 6);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubUseinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the ScrollView root, 1 to 4 the tagged rows and buttons, and 5
        // and 6 the texts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSubUseinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.btnFeeInfo.setTag(null);
        this.btnPwInfo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 requests a full rebind; executeBindings checks mask 0x3, so either flag
            // causes the listeners to be set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and the binding keeps its state. A variable that is not a
        // SubUseInfoFragment makes the cast throw.
        if (BR.subUseInfoFrag == variableId) {
            setSubUseInfoFrag((SubUseInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubUseInfoFrag(@Nullable SubUseInfoFragment SubUseInfoFrag) {
        this.mSubUseInfoFrag = SubUseInfoFrag;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subUseInfoFrag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset together under the lock. If the setter runs during this
        // pass, it sets the flag again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubUseInfoFragment subUseInfoFrag = mSubUseInfoFrag;
        View.OnClickListener subUseInfoFragOnClick0 = null;
        View.OnClickListener subUseInfoFragOnClick1 = null;

        // For example, after only setSubUseInfoFrag the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the fragment is asked again for its listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves both listeners null, and setOnClickListener(null) then
            // removes any listener set by an earlier pass.
            if (subUseInfoFrag != null) {
                // read subUseInfoFrag.onClick(0) and subUseInfoFrag.onClick(1)
                subUseInfoFragOnClick0 = subUseInfoFrag.onClick(0);
                subUseInfoFragOnClick1 = subUseInfoFrag.onClick(1);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The fee row (mboundView1) and its button share listener 0, and the password row
            // (mboundView3) and its button share listener 1. Tapping either the title or the
            // button therefore gives the same result.
            this.btnFeeInfo.setOnClickListener(subUseInfoFragOnClick0);
            this.btnPwInfo.setOnClickListener(subUseInfoFragOnClick1);
            this.mboundView1.setOnClickListener(subUseInfoFragOnClick0);
            this.mboundView3.setOnClickListener(subUseInfoFragOnClick1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subUseInfoFrag
        flag 1 (0x2L): null
    flag mapping end*/
}

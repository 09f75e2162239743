/*
 * Implements the fragment_goods_info binding, in which only the root LinearLayout is collected,
 * into a one-slot array. The constructor clears the root's binding tag and runs invalidateAll.
 * setVariable and setGoodsInfoFrag only store the fragment reference. executeBindings reads no
 * fields and just resets the dirty bits, so no view ever changes as a result of binding.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.ui.view.setting.goodsinfo.GoodsInfoFragment;

public class FragmentGoodsInfoBindingImpl extends FragmentGoodsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Is null because no view is looked up by id; the root comes from its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The constructor's invalidateAll overwrites the starting value of -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit; because executeBindings ignores the bits, this only
            // affects what hasPendingBindings reports until the next pass.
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
        // Accepts only BR.goodsInfoFrag; any other id returns false and stores nothing.
        if (BR.goodsInfoFrag == variableId) {
            setGoodsInfoFrag((GoodsInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsInfoFrag(@Nullable GoodsInfoFragment GoodsInfoFrag) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads this field.
        this.mGoodsInfoFrag = GoodsInfoFrag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits without applying anything to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the sliding menu binding from an inflated root. mapBindings walks the view tree and fills
 * a seven-slot array through the id table, the constructor passes slots 1 to 6 to the base class,
 * and slot 0 is the root LinearLayout. The dirty-flag methods keep the usual rebind cycle running
 * even though nothing is bound: invalidateAll sets the single flag and requestRebind schedules
 * executeBindings, which only clears it again.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

/**
 * A binding with no variables and no expressions. It only resolves the root and the six views
 * found by id.
 */
public class FragmentSlidingMenuBindingImpl extends FragmentSlidingMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array: 1 close icon, 2 to 5 the menu rows,
        // 6 the fold strip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_close, 1);
        sViewsWithIds.put(R.id.con_mymotp, 2);
        sViewsWithIds.put(R.id.con_mymotp_register, 3);
        sViewsWithIds.put(R.id.con_mymotp_re_register, 4);
        sViewsWithIds.put(R.id.con_mymotp_setting, 5);
        sViewsWithIds.put(R.id.glMenuEnd, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set before the constructor body runs, and then invalidateAll narrows the value
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSlidingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSlidingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Register sits in slot 3 and re-register in slot 4, so they are passed in the order of
        // the base constructor's parameters rather than by index.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup or bind call on that
        // view returns this instance.
        setRootTag(root);
        // This forces one executeBindings pass, so hasPendingBindings reports true until that pass
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The clear happens under the same lock as invalidateAll, so a concurrent invalidation is
        // either cleared here or left pending for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

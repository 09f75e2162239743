/*
 * Links the fragment_cs views to a CsFragment so that taps on the phone text view reach the
 * fragment's onClick. mapBindings fills three slots: the root LinearLayout in 0, tvCsPhone in 1
 * and tv_cs_web in 2. Setting the fragment marks bit 0x1, invalidateAll sets 0x2, and either bit
 * makes executeBindings reattach or clear the click listener. A single OnClickListenerImpl is
 * reused and repointed on each pass.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.cs.CsFragment;

public class FragmentCsBindingImpl extends FragmentCsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the web text view is looked up by id; the root and tvCsPhone are found by their
        // binding tags.
        sViewsWithIds.put(R.id.tv_cs_web, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mCsFragOnClickListener;
    /**
     * Bit 0x1 means csFrag changed and bit 0x2 means a full invalidate. The constructor replaces
     * the starting value of -1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the constructor parameters: slot 1 is tvCsPhone and slot 2 is
        // tvCsWeb.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the tag-located phone view so that tag can be used for other
        // purposes.
        this.tvCsPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts only BR.csFrag; other ids return false, and a value of the wrong type makes the
        // cast throw.
        if (BR.csFrag == variableId) {
            setCsFrag((CsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCsFrag(@Nullable CsFragment CsFrag) {
        this.mCsFrag = CsFrag;
        synchronized (this) {
            // Sets the bit under the lock so it cannot be lost to a pass that is clearing the
            // flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.csFrag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a change that arrives during this
            // pass triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CsFragment CsFrag = mCsFrag;
        OnClickListenerImpl csFragOnClickListener = null;
        // Example: flags of 0x1 after setCsFrag, or 0x2 after invalidateAll, both give a non-zero
        // result with mask 0x3, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (CsFrag != null) {
                // reuse one listener instance and point it at the current fragment
                if (mCsFragOnClickListener == null) {
                    mCsFragOnClickListener = new OnClickListenerImpl();
                }
                csFragOnClickListener = mCsFragOnClickListener.setValue(CsFrag);
            }
            // With a null fragment the listener is null, which removes click handling from
            // tvCsPhone.
            this.tvCsPhone.setOnClickListener(csFragOnClickListener);
        }
    }

    // forwards clicks to CsFragment.onClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CsFragment value;

        public OnClickListenerImpl setValue(CsFragment value) {
            this.value = value;
            // A null value yields null, so no listener is attached when there is no fragment to
            // forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}

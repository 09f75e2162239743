/*
 * Concrete binding for the serial reuse apply layout. It maps the hierarchy into 4 slots, has no
 * included layouts and observes no fields. mDirtyFlags uses bit 0x1 for a new
 * SerialReuseApplyFragment and 0x2 for a full invalidate. executeBindings clears the mask under
 * lock and, when either bit was set, points btnReuse's click at the fragment's onClick.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment;

public class FragmentSerialReuseApplyBindingImpl extends FragmentSerialReuseApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags.
        sIncludes = null;
        // Slots 2 and 3 come from view ids; the root (slot 0) and btnReuse (slot 1) are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNoti, 2);
        sViewsWithIds.put(R.id.etSerial, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mSerialReuseApplyOnClickAndroidViewViewOnClickListener;

    public FragmentSerialReuseApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSerialReuseApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable children, which is why onFieldChange below
        // never handles a case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.sysavex.motp.otp.common.CustomEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tag once the button is held in a field.
        this.btnReuse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 test in executeBindings
                // covers.
                mDirtyFlags = 0x2L;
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
        if (BR.serialReuseApply == variableId) {
            setSerialReuseApply((com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the next pass sees it. A null value
     * clears the button's listener.
     */
    public void setSerialReuseApply(@Nullable com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment SerialReuseApply) {
        this.mSerialReuseApply = SerialReuseApply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serialReuseApply);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset together, so bits set during this pass carry over to the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment serialReuseApply = mSerialReuseApply;
        OnClickListenerImpl serialReuseApplyOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both defined bits, so any non-empty mask rewires the button.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null fragment leaves the listener null, and setOnClickListener(null) below
                // removes the handler.
                if (serialReuseApply != null) {
                    // read serialReuseApply::onClick
                    serialReuseApplyOnClickAndroidViewViewOnClickListener = (((mSerialReuseApplyOnClickAndroidViewViewOnClickListener == null) ? (mSerialReuseApplyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSerialReuseApplyOnClickAndroidViewViewOnClickListener).setValue(serialReuseApply));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnReuse.setOnClickListener(serialReuseApplyOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SerialReuseApplyFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed.
         */
        public OnClickListenerImpl setValue(SerialReuseApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue returned this, which happens only for a non-null
            // fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serialReuseApply
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete QR-screen binding with one variable, the SerialReuseApplyQrActivity. Setting it stores
 * the activity, marks bit 0x1, notifies property listeners and schedules a rebind. The binding
 * pass then wraps the activity in one reused OnClickListenerImpl and installs that same object on
 * both buttons, which passes the clicked view on.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

/**
 * Routes the clicks of btnBack and btnScreenShot to serialReuseApplyQr.onClick(view). No view
 * takes data from the variable.
 */
public class ActivitySerialReuseQrBindingImpl extends ActivitySerialReuseQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 btnBack, 2 btnScreenShot (tagged, they get the click listener),
        // 3 barcodeView (found by id), so the array size is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcodeView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mSerialReuseApplyQrOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySerialReuseQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySerialReuseQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the activity is a plain variable, not an observable;
        // onFieldChange therefore has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.btnBack.setTag(null);
        this.btnScreenShot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll schedules the first pass; with the variable still null,
        // that pass sets both buttons' listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, bit 0x1 marks serialReuseApplyQr as changed;
                // executeBindings tests for either with 0x3.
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
        // 16 is the variable id of serialReuseApplyQr.
        if (BR.serialReuseApplyQr == variableId) {
            // The cast throws if an object of another type is passed under this id.
            setSerialReuseApplyQr((com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerialReuseApplyQr(@Nullable com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity SerialReuseApplyQr) {
        this.mSerialReuseApplyQr = SerialReuseApplyQr;
        // The field is written first and the bit set under the lock that executeBindings holds
        // while it reads and clears the flags, so a set made during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serialReuseApplyQr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity serialReuseApplyQr = mSerialReuseApplyQr;
        android.view.View.OnClickListener serialReuseApplyQrOnClickAndroidViewViewOnClickListener = null;

        // Example: after setSerialReuseApplyQr the flags are 0x1 and after invalidateAll they are
        // 0x2; both give a nonzero result with 0x3, so either case recomputes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, which clears the buttons' click
                // handlers.
                if (serialReuseApplyQr != null) {
                    // read serialReuseApplyQr::onClick
                    serialReuseApplyQrOnClickAndroidViewViewOnClickListener = (((mSerialReuseApplyQrOnClickAndroidViewViewOnClickListener == null) ? (mSerialReuseApplyQrOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSerialReuseApplyQrOnClickAndroidViewViewOnClickListener).setValue(serialReuseApplyQr));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener, or null, goes to both buttons, so every pass that recomputes it
            // also reinstalls it on each.
            this.btnBack.setOnClickListener(serialReuseApplyQrOnClickAndroidViewViewOnClickListener);
            this.btnScreenShot.setOnClickListener(serialReuseApplyQrOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener object is created once, and setValue swaps the activity it points at, so a
         * new activity reuses the same listener instance.
         */
        private com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged, so the activity receives btnBack or
            // btnScreenShot itself.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): serialReuseApplyQr
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects a SerialReuseReqFragment to the serial reuse request layout. The fragment is the only
 * binding variable, and on each rebind one shared OnClickListenerImpl aimed at it is attached to
 * both btnReuseReq and btnScreenShot. Views are located once in the constructor. setSerialReuseReq
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears those bits. Clicks on either button reach the fragment's onClick(View) with the
 * clicked view.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment;

public class FragmentSerialReuseReqBindingImpl extends FragmentSerialReuseReqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the 17-entry bindings array; slots 0 to 2 are
        // absent here because mapBindings finds those views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.tvCompany, 6);
        sViewsWithIds.put(R.id.tvNoti, 7);
        sViewsWithIds.put(R.id.glOtpBg1, 8);
        sViewsWithIds.put(R.id.glOtpBg2, 9);
        sViewsWithIds.put(R.id.ivOtpBg, 10);
        sViewsWithIds.put(R.id.glQr1, 11);
        sViewsWithIds.put(R.id.glQr2, 12);
        sViewsWithIds.put(R.id.ivQr, 13);
        sViewsWithIds.put(R.id.layoutSerial, 14);
        sViewsWithIds.put(R.id.tvSerial, 15);
        sViewsWithIds.put(R.id.tvSerialNum, 16);
    }
    // listeners
    private OnClickListenerImpl mSerialReuseReqOnClickAndroidViewViewOnClickListener;

    public FragmentSerialReuseReqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 17 must cover every index read below, 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSerialReuseReqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle; the
        // slot order must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tags mapBindings used to locate these three views.
        this.btnReuseReq.setTag(null);
        this.btnScreenShot.setTag(null);
        this.layoutSerialReuseReq.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any variable is set, so both buttons start with a null
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; it replaces, rather than adds to, the all-ones
                // starting value.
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
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // known id with a value of another type throws ClassCastException at the cast.
        if (BR.serialReuseReq == variableId) {
            setSerialReuseReq((SerialReuseReqFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerialReuseReq(@Nullable SerialReuseReqFragment SerialReuseReq) {
        this.mSerialReuseReq = SerialReuseReq;
        synchronized(this) {
            // Bit 0x1 records a new fragment, set under the same lock executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serialReuseReq);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set during this pass stay for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment serialReuseReq = mSerialReuseReq;
        android.view.View.OnClickListener serialReuseReqOnClickAndroidViewViewOnClickListener = null;

        // A new fragment (0x1) or a full refresh (0x2) rebuilds the listener; e.g. dirtyFlags 0x2
        // gives 0x2 & 0x3 = 0x2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, and the buttons below lose any
                // earlier listener.
                if (serialReuseReq != null) {
                    // read serialReuseReq::onClick
                    serialReuseReqOnClickAndroidViewViewOnClickListener = (((mSerialReuseReqOnClickAndroidViewViewOnClickListener == null) ? (mSerialReuseReqOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSerialReuseReqOnClickAndroidViewViewOnClickListener).setValue(serialReuseReq));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener instance, reused across passes with only its target
            // replaced.
            this.btnReuseReq.setOnClickListener(serialReuseReqOnClickAndroidViewViewOnClickListener);
            this.btnScreenShot.setOnClickListener(serialReuseReqOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment value) {
            this.value = value;
            // Returning null for a null target means the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is only ever set from a non-null fragment in executeBindings, so this call has
            // a target.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serialReuseReq
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the touch-auth request binding: it maps the inflated views into a 15-slot array,
 * keeps the TouchAuthReqFragment variable and a dirty-flag word, and on each rebind wires three
 * click listeners to that fragment. A set of the variable or a call to invalidateAll sets a flag
 * bit and requests a rebind, and executeBindings later consumes the flags under the object lock
 * and applies the listeners. Listener objects are cached and only retargeted with setValue, so
 * repeated rebinds do not allocate new ones.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentTouchAuthReqBindingImpl extends FragmentTouchAuthReqBinding {

    /**
     * The layout includes no other layouts, so there is nothing to describe here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to their array slots 4 to
     * 14; slots 0 to 3 (root, tvRegistDirect, btnRefusal and the approval button) are located
     * through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.glOtpBg1, 6);
        sViewsWithIds.put(R.id.glOtpBg2, 7);
        sViewsWithIds.put(R.id.ivOtpBg, 8);
        sViewsWithIds.put(R.id.ivLogo, 9);
        sViewsWithIds.put(R.id.tvCompany, 10);
        sViewsWithIds.put(R.id.tvTouchOTP, 11);
        sViewsWithIds.put(R.id.glIv, 12);
        sViewsWithIds.put(R.id.tvAnnounce, 13);
        sViewsWithIds.put(R.id.glBtn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button in slot 3 has no public field in the base class but carries the approval click,
     * so it is kept privately for executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // variables
    private OnClickListenerImpl2 mTouchAuthReqOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mTouchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mTouchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener;

    public FragmentTouchAuthReqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, covering indices 0 to 14 from both the tag lookup and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the order of the base constructor's parameters, for example slot 2
     * becomes btnRefusal, slot 1 tvRegistDirect and slot 8 the plain View ivOtpBg.
     */
    private FragmentTouchAuthReqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags that marked these views for lookup now that mapBindings has found them.
        this.btnRefusal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRegistDirect.setTag(null);
        // Stores this binding on the root so the library can retrieve it later from the view.
        setRootTag(root);
        // Schedules the first bind so listeners are applied even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, the bit standing for everything; any pending 0x1 is absorbed
     * because executeBindings tests both bits together with the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.touchAuthReq so callers can tell the layout lacks
     * that variable; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.touchAuthReq == variableId) {
            setTouchAuthReq((com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and, after the rebind, removes all three click listeners.
     */
    public void setTouchAuthReq(@Nullable com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment TouchAuthReq) {
        this.mTouchAuthReq = TouchAuthReq;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses, so the flag cannot be lost
            // between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.touchAuthReq);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them atomically, so a set arriving while bindings run marks a
        // new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment touchAuthReq = mTouchAuthReq;
        OnClickListenerImpl touchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 touchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 touchAuthReqOnClickAndroidViewViewOnClickListener = null;

        // After construction the flags are 0x2, and after setTouchAuthReq they are 0x3; 0x2 & 0x3
        // and 0x3 & 0x3 are both nonzero, so either state rebinds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the three locals stay null, so the block below clears any
                // listeners set earlier.
                if (touchAuthReq != null) {
                    // read (touchAuthReq::onTouchAuthRefusalClick)
                    touchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener = ((mTouchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener == null) ? (mTouchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTouchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener).setValue(touchAuthReq);
                    // read (touchAuthReq::onTouchAuthApprovalClick)
                    touchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener = ((mTouchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener == null) ? (mTouchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTouchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener).setValue(touchAuthReq);
                    // read (touchAuthReq::onClick)
                    touchAuthReqOnClickAndroidViewViewOnClickListener = ((mTouchAuthReqOnClickAndroidViewViewOnClickListener == null) ? (mTouchAuthReqOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTouchAuthReqOnClickAndroidViewViewOnClickListener).setValue(touchAuthReq);
                }
        }
        // Applies refusal, approval and the generic onClick handler to their three views; a null
        // argument removes a view's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRefusal.setOnClickListener(touchAuthReqOnTouchAuthRefusalClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(touchAuthReqOnTouchAuthApprovalClickAndroidViewViewOnClickListener);
            this.tvRegistDirect.setOnClickListener(touchAuthReqOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click on the refusal button to the fragment's onTouchAuthRefusalClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value) {
            this.value = value;
            // Returning null for a null fragment keeps a targetless listener off the view, so
            // onClick always has a fragment to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onTouchAuthRefusalClick(view); 
        }
    }
    /**
     * Forwards a click on the approval button to onTouchAuthApprovalClick, with the same null rule
     * in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value;
        public OnClickListenerImpl1 setValue(com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onTouchAuthApprovalClick(view); 
        }
    }
    /**
     * Forwards a click on tvRegistDirect to the fragment's general onClick, with the same null
     * rule in setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value;
        public OnClickListenerImpl2 setValue(com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): touchAuthReq
        flag 1 (0x2L): null
    flag mapping end*/
}

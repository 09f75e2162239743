/*
 * Connects the fragment_otp views to an OtpFragment. Setting the fragment marks the binding dirty
 * and requests a rebind, and executeBindings later installs click listeners that forward tvOtp
 * taps to onClick and btnTouchAuth taps to onTouchAuthClick. State passes through mDirtyFlags:
 * setters and invalidateAll raise bits under the object's lock, and executeBindings snapshots and
 * clears them in one locked step. The two listener objects are created once, reused, and each
 * holds the current fragment. No observable fields are tracked, so only variable changes and full
 * invalidation cause work.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 2 are missing
        // because the root, tvOtp and btnTouchAuth carry binding expressions and are located
        // through their tags, which gives 14 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.tvCompany, 6);
        sViewsWithIds.put(R.id.glOtpBg1, 7);
        sViewsWithIds.put(R.id.glOtpBg2, 8);
        sViewsWithIds.put(R.id.ivOtpBg, 9);
        sViewsWithIds.put(R.id.circularSeekBar, 10);
        sViewsWithIds.put(R.id.layoutSerial, 11);
        sViewsWithIds.put(R.id.tvSerial, 12);
        sViewsWithIds.put(R.id.tvSerialNum, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached listener that forwards to onClick. It is built on the first bind that has a non-null
     * fragment and reused afterwards, so a rebind does not allocate.
     */
    @Nullable
    private OnClickListenerImpl mOtpOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mOtpOnTouchAuthClickAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-element array indexed by the
        // slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.sysavex.motp.ui.view.otp.CircularSeekBar) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clearing the tags that mapBindings used to find the bound views sets them back to null,
        // and setRootTag then links the root view back to this binding.
        this.btnTouchAuth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOtp.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener step runs once even if setOtp is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, so any pending 0x1 is dropped; that is
            // harmless because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the otp variable id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.otp == variableId) {
            setOtp((com.sysavex.motp.ui.view.otp.OtpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtp(@Nullable com.sysavex.motp.ui.view.otp.OtpFragment Otp) {
        this.mOtp = Otp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports BR.otp to observers of this binding, and requestRebind
        // queues executeBindings instead of touching the views now.
        notifyPropertyChanged(BR.otp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case: with a local field count of 0 there is no observed slot
        // that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block means a setter that runs during
            // binding sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.otp.OtpFragment otp = mOtp;
        android.view.View.OnClickListener otpOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener otpOnTouchAuthClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the otp bit and the invalidate bit. For example, after setOtp(fragment)
        // the flags are 0x1, the test passes, and both listeners are rebuilt for that fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment both locals stay null, so both views end up with no click
            // listener.
            if (otp != null) {
                // read otp::onClick
                if (mOtpOnClickAndroidViewViewOnClickListener == null) {
                    mOtpOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                otpOnClickAndroidViewViewOnClickListener = mOtpOnClickAndroidViewViewOnClickListener.setValue(otp);
                // read otp::onTouchAuthClick
                if (mOtpOnTouchAuthClickAndroidViewViewOnClickListener == null) {
                    mOtpOnTouchAuthClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                otpOnTouchAuthClickAndroidViewViewOnClickListener = mOtpOnTouchAuthClickAndroidViewViewOnClickListener.setValue(otp);
            }

            // otp::onTouchAuthClick
            this.btnTouchAuth.setOnClickListener(otpOnTouchAuthClickAndroidViewViewOnClickListener);
            // otp::onClick
            this.tvOtp.setOnClickListener(otpOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.otp.OtpFragment value;
        /**
         * Returning null for a null value lets the caller install no listener at all, rather than
         * one that would call into a missing fragment.
         */
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.otp.OtpFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view to the fragment stored by the last setValue.
            this.value.onClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.otp.OtpFragment value;
        public OnClickListenerImpl1 setValue(com.sysavex.motp.ui.view.otp.OtpFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Works like OnClickListenerImpl, but forwards to onTouchAuthClick for btnTouchAuth.
            this.value.onTouchAuthClick(view); 
        }
    }
}

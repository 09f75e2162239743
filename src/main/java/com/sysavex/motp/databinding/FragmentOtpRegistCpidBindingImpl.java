/*
 * Wires the CPID registration fragment layout to its fragment. The constructor resolves the
 * inflated views into a five-slot array, passes the typed views to the base binding, then forces a
 * first bind. Setters and invalidateAll record what changed as bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those bits, then points the
 * register button's click listener at the current fragment's onClick. A single listener object is
 * reused and re-aimed on each bind.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentOtpRegistCpidBindingImpl extends FragmentOtpRegistCpidBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views with no bound expression. Slots 0
        // and 1 are not listed: they are the root and the button, which the constructor reads at
        // those indexes and whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.tvContext, 3);
        sViewsWithIds.put(R.id.etCpid, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOtpRegistCpidOnClickAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so a bind counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOtpRegistCpidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOtpRegistCpidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means nothing here is watched for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.sysavex.motp.otp.common.CustomEditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // The button and root tags are cleared once mapBindings has used them to locate these
        // views.
        this.btnRegist.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Forces a first bind, so the button's listener is set even if no fragment is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the 0x3 mask in executeBindings picks it up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the leftover bits of the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.otpRegistCpid == variableId) {
            setOtpRegistCpid((com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment) variable);
        }
        else {
            // An unknown id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setOtpRegistCpid(@Nullable com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment OtpRegistCpid) {
        mOtpRegistCpid = OtpRegistCpid;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed. notifyPropertyChanged informs this binding's
            // observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.otpRegistCpid);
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
            // The flags are copied and cleared under the lock, so a setter running during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment otpRegistCpid = mOtpRegistCpid;
        OnClickListenerImpl otpRegistCpidOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the fragment bit and full invalidation. With a null fragment the listener
        // stays null, and the button's click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
        if (otpRegistCpid != null) {
                // read otpRegistCpid::onClick
                otpRegistCpidOnClickAndroidViewViewOnClickListener = ((mOtpRegistCpidOnClickAndroidViewViewOnClickListener == null) ? (mOtpRegistCpidOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOtpRegistCpidOnClickAndroidViewViewOnClickListener).setValue(otpRegistCpid);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRegist.setOnClickListener(otpRegistCpidOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no listener, instead of
            // one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment's onClick.
            this.value.onClick(arg0); 
        }
    }
}

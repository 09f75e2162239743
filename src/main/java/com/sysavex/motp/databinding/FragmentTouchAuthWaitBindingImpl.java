/*
 * Maps the touch-auth-wait layout's views into an array, hands them to the base constructor, and
 * keeps btnRegistDirectly's click listener in step with the bound TouchAuthWaitFragment. State
 * lives in the bit set mDirtyFlags: setTouchAuthWait ORs in 0x1, invalidateAll replaces the flags
 * with 0x2, and both then request a rebind. executeBindings takes and clears the flags under the
 * object lock. If either bit was set, it installs a listener that forwards clicks to the
 * fragment's onClick, or null when no fragment is bound.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.touchAuthWait.TouchAuthWaitFragment;

public class FragmentTouchAuthWaitBindingImpl extends FragmentTouchAuthWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view resource ids to slots in the array mapBindings fills. Slots 0 (the root) and 1
        // (btnRegistDirectly) are not in this table; both have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.layoutBg, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.glOtpBg1, 4);
        sViewsWithIds.put(R.id.glOtpBg2, 5);
        sViewsWithIds.put(R.id.ivOtpBg, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvCompany, 8);
        sViewsWithIds.put(R.id.ivNothing, 9);
        sViewsWithIds.put(R.id.glIv, 10);
        sViewsWithIds.put(R.id.tvAnnounce, 11);
        sViewsWithIds.put(R.id.tvRegistDirect, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mTouchAuthWaitClickListener;

    public FragmentTouchAuthWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTouchAuthWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, for example slot 1 to
        // btnRegistDirectly and slot 10 to glIv. The 0 means no observable fields are watched,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.btnRegistDirectly.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll then queues the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x2 on its own is enough, because executeBindings
                // tests against 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set the variable by its BR id; any other id leaves the state unchanged
        // and returns false.
        if (BR.touchAuthWait == variableId) {
            // The cast throws ClassCastException if variable is not a TouchAuthWaitFragment; null
            // passes and clears the listener on the next pass.
            setTouchAuthWait((TouchAuthWaitFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTouchAuthWait(@Nullable TouchAuthWaitFragment TouchAuthWait) {
        this.mTouchAuthWait = TouchAuthWait;
        synchronized(this) {
            // ORs in 0x1 instead of assigning, so a pending 0x2 from invalidateAll is kept;
            // registered callbacks hear about BR.touchAuthWait before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.touchAuthWait);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock, so a setTouchAuthWait during this
        // pass sets a fresh bit that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TouchAuthWaitFragment touchAuthWait = mTouchAuthWait;
        android.view.View.OnClickListener touchAuthWaitOnClickAndroidViewViewOnClickListener = null;

        // For example, after only invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the listener is still refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // read touchAuthWait != null
            boolean touchAuthWaitJavaLangObjectNull = false;



            touchAuthWaitJavaLangObjectNull = (touchAuthWait) != (null);
            if (touchAuthWaitJavaLangObjectNull) {


                // One OnClickListenerImpl is created on first need and reused across passes;
                // setValue points it at the current fragment.
                if (mTouchAuthWaitClickListener == null) {
                    mTouchAuthWaitClickListener = new OnClickListenerImpl();
                }
                touchAuthWaitOnClickAndroidViewViewOnClickListener = mTouchAuthWaitClickListener.setValue(touchAuthWait);
            }
        }
        // When no fragment is bound the listener variable stays null, so this call removes the
        // button's click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRegistDirectly.setOnClickListener(touchAuthWaitOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TouchAuthWaitFragment value;
        /**
         * Returns null for a null fragment, so executeBindings installs no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(TouchAuthWaitFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class's use, value is non-null whenever the listener is installed, because a
            // null value makes setValue return null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): touchAuthWait
        flag 1 (0x2L): null
    flag mapping end*/
}

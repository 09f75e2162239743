/*
 * Implements the touch-auth result binding: it maps the inflated views into a 14-slot array and,
 * on each rebind, reads the fragment's visibility values and announcement string and applies them
 * along with one shared click listener. Setting the variable or calling invalidateAll sets a dirty
 * bit and requests a rebind, and executeBindings consumes the bits under the object lock before
 * touching any view.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentTouchAuthResBindingImpl extends FragmentTouchAuthResBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 8);
        sViewsWithIds.put(R.id.ivBg, 9);
        sViewsWithIds.put(R.id.glOtpBg1, 10);
        sViewsWithIds.put(R.id.glOtpBg2, 11);
        sViewsWithIds.put(R.id.ivOtpBg, 12);
        sViewsWithIds.put(R.id.glIv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mTouchAuthResOnClickAndroidViewViewOnClickListener;

    public FragmentTouchAuthResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the base constructor's parameter order, for example slot 7 becomes
     * btnFirst, slot 4 ivFail and slot 1 ivLogo.
     */
    private FragmentTouchAuthResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the lookup tags of the seven bound views and the root now that mapping is done.
        this.btnFirst.setTag(null);
        this.ivFail.setTag(null);
        this.ivLogo.setTag(null);
        this.ivSuccess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnnounce.setTag(null);
        this.tvCompany.setTag(null);
        this.tvRegistDirect.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every bound view gets a value even before a fragment is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, the bit for everything; executeBindings tests 0x3, so this
     * always causes a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only BR.touchAuthRes and returns false for other ids; a wrong value type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.touchAuthRes == variableId) {
            setTouchAuthRes((com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTouchAuthRes(@Nullable com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment TouchAuthRes) {
        this.mTouchAuthRes = TouchAuthRes;
        synchronized(this) {
            // Sets bit 0x1 under the lock executeBindings uses when it reads and resets the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.touchAuthRes);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically so a set during binding schedules another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the fragment is null: 0 is View.VISIBLE, so every controlled
        // view is shown, the text is null and the listener is cleared.
        int touchAuthResSuccessImageVisible = 0;
        java.lang.String touchAuthResAnnouunceString = null;
        com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment touchAuthRes = mTouchAuthRes;
        int touchAuthResRegistDirectIsVisible = 0;
        int touchAuthResFailImageVisible = 0;
        OnClickListenerImpl touchAuthResOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Each getter is called once per rebind, so their values are only refreshed by a
                // new set or invalidateAll.
                if (touchAuthRes != null) {
                    // read touchAuthRes.successImageVisible()
                    touchAuthResSuccessImageVisible = touchAuthRes.successImageVisible();
                    // read touchAuthRes.getAnnouunceString()
                    touchAuthResAnnouunceString = touchAuthRes.getAnnouunceString();


                    // read (touchAuthRes::onClick)
                    touchAuthResOnClickAndroidViewViewOnClickListener = ((mTouchAuthResOnClickAndroidViewViewOnClickListener == null) ? (mTouchAuthResOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTouchAuthResOnClickAndroidViewViewOnClickListener).setValue(touchAuthRes);
                    // read touchAuthRes.registDirectIsVisible()
                    touchAuthResRegistDirectIsVisible = touchAuthRes.registDirectIsVisible();
                    // read touchAuthRes.failImageVisible()
                    touchAuthResFailImageVisible = touchAuthRes.failImageVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnFirst.setOnClickListener(touchAuthResOnClickAndroidViewViewOnClickListener);
            this.ivFail.setVisibility(touchAuthResFailImageVisible);
            // ivLogo, ivSuccess and tvCompany all take successImageVisible, so they are always
            // shown or hidden together.
            this.ivLogo.setVisibility(touchAuthResSuccessImageVisible);
            this.ivSuccess.setVisibility(touchAuthResSuccessImageVisible);
            // Uses the library adapter, which skips the update when the new text matches the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnnounce, touchAuthResAnnouunceString);
            this.tvCompany.setVisibility(touchAuthResSuccessImageVisible);
            // btnFirst and tvRegistDirect share one listener, so both call the same fragment
            // onClick and differ only in the view passed.
            this.tvRegistDirect.setOnClickListener(touchAuthResOnClickAndroidViewViewOnClickListener);
            this.tvRegistDirect.setVisibility(touchAuthResRegistDirectIsVisible);
        }
    }
    /**
     * Forwards clicks to the fragment's onClick; setValue returns null for a null fragment, so an
     * attached listener always has a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment value) {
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
        flag 0 (0x1L): touchAuthRes
        flag 1 (0x2L): null
    flag mapping end*/
}

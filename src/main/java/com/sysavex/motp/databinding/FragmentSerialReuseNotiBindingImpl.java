/*
 * Wires the two buttons of the notification layout to a SerialReuseNotiFragment: executeBindings
 * wraps the fragment in one reusable OnClickListenerImpl and sets it on both buttons, so taps
 * reach the fragment's onClick. The other seventeen views are only located through sViewsWithIds
 * and handed to the parent constructor. No observables are registered, so only setSerialReuseNoti
 * and invalidateAll schedule work, each by setting a bit in mDirtyFlags that executeBindings takes
 * and clears.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentSerialReuseNotiBindingImpl extends FragmentSerialReuseNotiBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array, and the constructor reads those exact
        // slots: R.id.tvTitle goes to slot 3, which becomes the last argument, tvTitle. Changing
        // an index here without changing the constructor puts a view in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.tvContent1, 5);
        sViewsWithIds.put(R.id.tvContent2, 6);
        sViewsWithIds.put(R.id.tvReuseTitle, 7);
        sViewsWithIds.put(R.id.ivReuseNum1, 8);
        sViewsWithIds.put(R.id.ivReuse1, 9);
        sViewsWithIds.put(R.id.tvReuseContent1, 10);
        sViewsWithIds.put(R.id.ivReuseNum2, 11);
        sViewsWithIds.put(R.id.ivReuse2, 12);
        sViewsWithIds.put(R.id.tvReuseContent2, 13);
        sViewsWithIds.put(R.id.ivReuseNum3, 14);
        sViewsWithIds.put(R.id.ivReuse3, 15);
        sViewsWithIds.put(R.id.tvReuseContent3, 16);
        sViewsWithIds.put(R.id.ivReuseNum4, 17);
        sViewsWithIds.put(R.id.ivReuse4, 18);
        sViewsWithIds.put(R.id.tvReuseContent4, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView layoutRoot;
    // listeners
    @Nullable
    private OnClickListenerImpl mSerialReuseNotiOnClickAndroidViewViewOnClickListener;

    public FragmentSerialReuseNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the ScrollView root, 1 and 2 are the two buttons, and 3 to 19 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSerialReuseNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed; onFieldChange therefore
        // never has a slot to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnSerialModifyCheck.setTag(null);
        this.btnUpdateUserSerial.setTag(null);
        this.layoutRoot = (android.widget.ScrollView) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The first pass must run after the buttons and layoutRoot are in place, because it sets
        // the buttons' listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; both checks in executeBindings use mask 0x3,
                // which covers it and the variable bit 0x1.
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
        if (BR.serialReuseNoti == variableId) {
            setSerialReuseNoti((com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerialReuseNoti(@Nullable com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment SerialReuseNoti) {
        this.mSerialReuseNoti = SerialReuseNoti;
        synchronized(this) {
            // 0x1 lies in mask 0x3, so the next pass rebuilds the listener for the new fragment,
            // or clears it when the fragment is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serialReuseNoti);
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
            // Taken and cleared together under the lock, so a setter running during the pass
            // leaves its bit for the next rebind.
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment serialReuseNoti = mSerialReuseNoti;
        android.view.View.OnClickListener serialReuseNotiOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused; setValue repoints it at the
                // current fragment. A null fragment leaves the local listener null.
                if (serialReuseNoti != null) {
                    // read serialReuseNoti::onClick
                    serialReuseNotiOnClickAndroidViewViewOnClickListener = (((mSerialReuseNotiOnClickAndroidViewViewOnClickListener == null) ? (mSerialReuseNotiOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSerialReuseNotiOnClickAndroidViewViewOnClickListener).setValue(serialReuseNoti));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener instance; a null value clears any listener
            // previously set on them.
            this.btnSerialModifyCheck.setOnClickListener(serialReuseNotiOnClickAndroidViewViewOnClickListener);
            this.btnUpdateUserSerial.setOnClickListener(serialReuseNotiOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to, replaced on every rebind that has a non-null
         * fragment.
         */
        private com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment value) {
            this.value = value;
            // Returns null for a null value, so the caller sets no listener rather than one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the tapped view on unchanged, so the fragment receives which of the two
            // buttons was pressed.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serialReuseNoti
        flag 1 (0x2L): null
    flag mapping end*/
}

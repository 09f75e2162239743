/*
 * Shows an OtpItem in a card row: setOtpItem stores the item, sets a dirty bit and schedules a
 * rebind, and executeBindings later copies the item's OTP number, name and icon stream into the
 * views. Only ivMore is found by id; the root card and the three bound views are found through
 * their binding tags when mapBindings walks the layout. Every read and write of the dirty flags
 * happens under this object's monitor, so a setter on one thread and a rebind on another do not
 * lose a bit.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class LayoutOtplist2BindingImpl extends LayoutOtplist2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivMore gets an id entry, placing it in slot 4; slots 1 to 3 are filled from view
        // tags.
        sViewsWithIds.put(R.id.ivMore, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutOtplist2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root card 0, ivLogo 1, tvOTP 2, tvComp 3, ivMore 4; the cast list below must
        // keep this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOtplist2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that let mapBindings find these views are cleared once the references are held.
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComp.setTag(null);
        this.tvOTP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; on its own it still passes the 0x3 mask in
                // executeBindings, so all four bindings run even when no item is set.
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
        // 6 is the binding id of the otpItem variable
        if (BR.otpItem == variableId) {
            setOtpItem((com.sysavex.motp.ui.view.otplist.viewModel.OtpItem) variable);
        }
        else {
            // Any other id gives false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpItem(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpItem OtpItem) {
        this.mOtpItem = OtpItem;
        synchronized(this) {
            // OR keeps an invalidate bit that may already be pending; with 0x2 pending the result
            // is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, while the views only update when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.otpItem);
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
            // Copying and clearing under the lock means a setter that runs during binding raises a
            // fresh bit and triggers another pass instead of being overwritten.
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.otplist.viewModel.OtpItem otpItem = mOtpItem;
        java.lang.String otpItemOtpNumber = null;
        java.lang.String otpItemName = null;
        java.io.ByteArrayInputStream otpItemConvertIconToStream = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three locals stay null, so the logo gets a null stream and
                // both texts are set to null.
                if (otpItem != null) {
                    // read otpItem.otpNumber
                    otpItemOtpNumber = otpItem.getOtpNumber();
                    // read otpItem.name
                    otpItemName = otpItem.getName();
                    // read otpItem.convertIconToStream()
                    otpItemConvertIconToStream = otpItem.convertIconToStream();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setSrcCompat(this.ivLogo, otpItemConvertIconToStream);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComp, otpItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOTP, otpItemOtpNumber);
            // The OTP text size is passed the same string that was just set as the text.
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setOtpNumTextSize(this.tvOTP, otpItemOtpNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpItem
        flag 1 (0x2L): null
    flag mapping end*/
}

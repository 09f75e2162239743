/*
 * Binds a serial reuse list row to an OtpItem. mapBindings fills three slots from binding tags,
 * and the constructor passes ivLogo and tvComp to the base class. setOtpItem stores the item,
 * marks flag 0x1 and requests a rebind. executeBindings then reads the name and, when the icon is
 * present, an icon stream, and pushes them through TextViewBindingAdapter.setText and
 * RecyclerViewBindings.setSrcCompat. A null item gives a null name and a null stream.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;

/**
 * Shows an OtpItem's logo and name in a serial reuse list row.
 */
public class LayoutSerialReuseOtplistBindingImpl extends LayoutSerialReuseOtplistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is found through its binding tag: 0 root LinearLayout, 1 ivLogo, 2 tvComp.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSerialReuseOtplistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the logo and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSerialReuseOtplistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: changes made inside an OtpItem after it is set do not redraw the
        // row. Only another setOtpItem or invalidateAll call does.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are removed, which leaves the view
        // tags free for other uses.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComp.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then runs with flag 0x2, which binds the views from
        // mOtpItem even if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means rebind everything; executeBindings tests mask 0x3.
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
            // Any other id returns false, so the caller knows this binding did not take the value.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpItem(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpItem OtpItem) {
        this.mOtpItem = OtpItem;
        synchronized(this) {
            // The OR keeps a pending full-rebind flag; executeBindings resets all flags together.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.otpItem are told about the change before the views are
        // updated.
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
            // The flags are read and reset together under the lock, so a setOtpItem call during
            // the pass marks the binding dirty again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on this local copy of the item even if the setter replaces the field
        // meanwhile.
        com.sysavex.motp.ui.view.otplist.viewModel.OtpItem otpItem = mOtpItem;
        java.lang.String otpItemName = null;
        java.io.ByteArrayInputStream otpItemConvertIconToStream = null;

        // For example, a row rebound to a new item has flags 0x1, and 0x1 & 0x3 is nonzero, so the
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (otpItem != null) {
                    // read otpItem.name
                    otpItemName = otpItem.getName();
                    // read otpItem.icon != null ? otpItem.convertIconToStream() : null
                    // (convertIconToStream throws on a null icon; a null stream clears the logo)
                    if (otpItem.getIcon() != null) {
                        otpItemConvertIconToStream = otpItem.convertIconToStream();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null stream (no item or no icon) reaches setSrcCompat as null.
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setSrcCompat(this.ivLogo, otpItemConvertIconToStream);
            // A null name from a null item is passed on to the text view as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComp, otpItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpItem
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a ServiceItem in a card row: setServiceItem stores the item, sets a dirty bit and requests
 * a rebind, and executeBindings reads the item's issued text, name, logo and setAlpha() value. The
 * logo string goes to RecyclerViewBindings.loadImage, the texts go to the two text views and the
 * alpha goes to the inner ConstraintLayout. No view is mapped by id, so mapBindings fills all five
 * slots from binding tags, which the constructor then clears.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;

public class LayoutOtplistBindingImpl extends LayoutOtplistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutOtplistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root card 0, inner layout 1, ivLogo 2, tvOTP 3, tvComp 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOtplistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvComp.setTag(null);
        this.tvOTP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it passes the 0x3 mask alone, so all views are
                // rebound after construction even with no item set.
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
        // 20 is the binding id of the serviceItem variable
        if (BR.serviceItem == variableId) {
            setServiceItem((com.sysavex.motp.ui.view.otpregist.viewModel.ServiceItem) variable);
        }
        else {
            // Any other id gives false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceItem(@Nullable com.sysavex.motp.ui.view.otpregist.viewModel.ServiceItem ServiceItem) {
        this.mServiceItem = ServiceItem;
        synchronized(this) {
            // OR keeps a pending invalidate bit, giving 0x3 if the setter runs before the first
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serviceItem);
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
            // Copying and clearing under the lock lets a setter that runs during binding raise a
            // new bit for another pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String serviceItemIssued = null;
        com.sysavex.motp.ui.view.otpregist.viewModel.ServiceItem serviceItem = mServiceItem;
        java.lang.String serviceItemName = null;
        // These defaults apply when serviceItem is null: both texts become null and the inner
        // layout gets alpha 0f, making it fully transparent.
        float serviceItemSetAlpha = 0f;
        java.lang.String serviceItemLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (serviceItem != null) {
                    // read serviceItem.issued
                    serviceItemIssued = serviceItem.getIssued();
                    // read serviceItem.setAlpha()
                    serviceItemSetAlpha = serviceItem.setAlpha();
                    // read serviceItem.logo
                    serviceItemLogo = serviceItem.getLogo();
                    // read serviceItem.name
                    serviceItemName = serviceItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.loadImage(this.ivLogo, serviceItemLogo);
            // The field named tvComp receives the issued value and tvOTP receives the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComp, serviceItemIssued);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOTP, serviceItemName);
            // getBuildSdkInt gives the device's SDK level; View.setAlpha needs level 11, so below
            // that the alpha is left as it was.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(serviceItemSetAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceItem
        flag 1 (0x2L): null
    flag mapping end*/
}

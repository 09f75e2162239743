package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

/**
 * Binding for res/layout/layout_otplist_edit.xml (tag "layout/layout_otplist_edit_0"), used
 * below API 23. One OtpItem row of the list editor: checkbox state, logo and name come from the
 * item; layoutCbDelete and the drag handle ivEdit are plain views.
 */
public class LayoutOtplistEditBindingImpl extends LayoutOtplistEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root ConstraintLayout, 1 cbDelete, 2 ivLogo, 3 tvComp (tagged, they take the
        // item's values), 4 layoutCbDelete, 5 ivEdit (found by id), so the array size is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCbDelete, 4);
        sViewsWithIds.put(R.id.ivEdit, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOtplistEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOtplistEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags on the bound views are cleared once mapping has found them.
        this.cbDelete.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComp.setTag(null);
        setRootTag(root);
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpItem(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpItem OtpItem) {
        this.mOtpItem = OtpItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.otplist.viewModel.OtpItem otpItem = mOtpItem;
        boolean otpItemIsChecked = false;
        java.lang.String otpItemName = null;
        java.io.ByteArrayInputStream otpItemConvertIconToStream = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (otpItem != null) {
                    // read otpItem.isChecked
                    otpItemIsChecked = otpItem.isChecked();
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

            // setChecked only touches the box when the state differs, so rebinding the same item
            // does not fire the adapter's OnCheckedChangeListener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDelete, otpItemIsChecked);
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setSrcCompat(this.ivLogo, otpItemConvertIconToStream);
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

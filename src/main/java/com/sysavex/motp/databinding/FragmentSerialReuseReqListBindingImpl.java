/*
 * Keeps rvOtpList in step with an OtpListModel and a SerialReuseReqListFragment, applying
 * everything through RecyclerViewBindings. The model supplies the items through its observable
 * otpList, and the fragment supplies the click handler and item view binder. Two observed slots
 * exist: 0 for the list and 1 for the model. Their change callbacks and the setters set bits in
 * mDirtyFlags, and executeBindings clears them and reapplies only the affected groups. Items
 * follow bits 0x1, 0x2 and 0x8; handler and binder follow 0x4 and 0x8.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel;
import com.sysavex.motp.ui.view.serialReuseReqList.SerialReuseReqListFragment;

public class FragmentSerialReuseReqListBindingImpl extends FragmentSerialReuseReqListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; both bound views are located by their binding tags into the
        // 2-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSerialReuseReqListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSerialReuseReqListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observed local fields, the slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvOtpList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, included in both masks in executeBindings, so the
                // first pass applies items, handler and binder.
                mDirtyFlags = 0x8L;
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
        if (BR.otpListModel == variableId) {
            setOtpListModel((OtpListModel) variable);
        }
        else if (BR.serialReuseReqList == variableId) {
            setSerialReuseReqList((SerialReuseReqListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpListModel(@Nullable OtpListModel OtpListModel) {
        // Moves slot 1's listener to the new model before storing it, so later property changes on
        // it reach onChangeOtpListModel.
        updateRegistration(1, OtpListModel);
        this.mOtpListModel = OtpListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otpListModel);
        super.requestRebind();
    }
    public void setSerialReuseReqList(@Nullable SerialReuseReqListFragment SerialReuseReqList) {
        this.mSerialReuseReqList = SerialReuseReqList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.serialReuseReqList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding for another pass; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeOtpListModelOtpList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeOtpListModel((com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpListModelOtpList(androidx.databinding.ObservableArrayList OtpListModelOtpList, int fieldId) {
        // Any change reported as BR._all sets bit 0x1, which only reapplies the items.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpListModel(OtpListModel OtpListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.otpList) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList otpListModelOtpList = null;
        com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel otpListModel = mOtpListModel;
        com.sysavex.motp.ui.view.serialReuseReqList.SerialReuseReqListFragment serialReuseReqList = mSerialReuseReqList;
        com.sysavex.motp.ui.adapter.ClickHandler serialReuseReqListClickHandler = null;
        com.sysavex.motp.ui.adapter.binder.ItemBinder serialReuseReqListItemViewBinder = null;

        // 0xb is 0x1 | 0x2 | 0x8; e.g. a list change gives 0x1 & 0xb = 0x1, so the list is reread,
        // while 0x1 & 0xc = 0, so the handler and binder are left alone.
        if ((dirtyFlags & 0xbL) != 0) {



                if (otpListModel != null) {
                    // read otpListModel.otpList
                    otpListModelOtpList = otpListModel.getOtpList();
                }
                // Runs even when the model is null, so slot 0 stops observing the old list; if the
                // model now returns a different list, observation moves to that list.
                updateRegistration(0, otpListModelOtpList);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null fragment leaves handler and binder null, and both are passed on as null.
                if (serialReuseReqList != null) {
                    // read serialReuseReqList.itemViewBinder()
                    serialReuseReqListItemViewBinder = serialReuseReqList.itemViewBinder();
                    // read serialReuseReqList.clickHandler()
                    serialReuseReqListClickHandler = serialReuseReqList.clickHandler();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setHandler(this.rvOtpList, serialReuseReqListClickHandler);
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setItemViewBinder(this.rvOtpList, serialReuseReqListItemViewBinder);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when no model is set.
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setItems(this.rvOtpList, otpListModelOtpList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpListModel.otpList
        flag 1 (0x2L): otpListModel
        flag 2 (0x4L): serialReuseReqList
        flag 3 (0x8L): null
    flag mapping end*/
}

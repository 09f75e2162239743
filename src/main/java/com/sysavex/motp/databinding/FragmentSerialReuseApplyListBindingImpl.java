/*
 * Drives one RecyclerView inside a ConstraintLayout from two variables: a
 * SerialReuseApplyListFragment supplies the click handler and item binder, and an OtpListModel
 * supplies the observable item list. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * pushes only the affected groups through RecyclerViewBindings. The model is observed in local
 * slot 1 and its list in slot 0, so replacing the list or mutating it both make setItems run
 * again.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.sysavex.motp.BR;
import com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings;

public class FragmentSerialReuseApplyListBindingImpl extends FragmentSerialReuseApplyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up only by
        // id, so mapBindings fills its two slots with the root and the RecyclerView alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public FragmentSerialReuseApplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSerialReuseApplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the otpList ObservableArrayList
        // and slot 1 for the OtpListModel, the same ids onFieldChange switches on; bindings[1] is
        // the RecyclerView passed up as rvOtpList.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvOtpList.setTag(null);
        setRootTag(root);
        // Schedules the first full pass only after the view fields are set, because
        // executeBindings writes to rvOtpList.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks that executeBindings tests (0xc and 0xb), so one
                // invalidation reapplies the handler, the item binder and the items.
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
        if (BR.serialReuseApplyList == variableId) {
            setSerialReuseApplyList((com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment) variable);
        }
        else if (BR.otpListModel == variableId) {
            setOtpListModel((com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel) variable);
        }
        else {
            // Unknown ids are left alone and reported as false, which tells the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerialReuseApplyList(@Nullable com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment SerialReuseApplyList) {
        this.mSerialReuseApplyList = SerialReuseApplyList;
        synchronized(this) {
            // 0x4 falls only in mask 0xc: with dirtyFlags 0x4, 0x4 & 0xb is 0, so the next pass
            // resets the handler and binder but leaves the items untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.serialReuseApplyList);
        super.requestRebind();
    }
    public void setOtpListModel(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel OtpListModel) {
        // Registering first moves slot 1 from any previous model to this one before the field is
        // replaced; later property changes on it arrive in onChangeOtpListModel.
        updateRegistration(1, OtpListModel);
        this.mOtpListModel = OtpListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otpListModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtpListModelOtpList((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeOtpListModel((com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpListModelOtpList(ObservableArrayList OtpListModelOtpList, int fieldId) {
        switch (fieldId) {
            // A list mutation arrives as BR._all and sets 0x1, which lies in mask 0xb, so setItems
            // runs again with the same list.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOtpListModel(com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel OtpListModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Both cases land in mask 0xb, so either way the next pass rereads getOtpList and
            // re-registers the result in slot 0.
            case BR.otpList: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving during this pass sets fresh bits
            // and gets its own rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment serialReuseApplyList = mSerialReuseApplyList;
        ObservableArrayList otpListModelOtpList = null;
        com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel otpListModel = mOtpListModel;
        com.sysavex.motp.ui.adapter.binder.ItemBinder serialReuseApplyListItemViewBinder = null;
        com.sysavex.motp.ui.adapter.ClickHandler serialReuseApplyListClickHandler = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null fragment the handler and binder stay null and are still passed on,
                // replacing earlier values.
                if (serialReuseApplyList != null) {
                    // read serialReuseApplyList.clickHandler
                    serialReuseApplyListClickHandler = serialReuseApplyList.clickHandler();
                    // read serialReuseApplyList.itemViewBinder
                    serialReuseApplyListItemViewBinder = serialReuseApplyList.itemViewBinder();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {



                if (otpListModel != null) {
                    // read otpListModel.otpList
                    otpListModelOtpList = otpListModel.getOtpList();
                }
            // Runs even when the model is null, so slot 0 then stops observing the previous list;
            // otherwise the new list replaces the old one as the observed object.
            updateRegistration(0, otpListModelOtpList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            RecyclerViewBindings.setHandler(this.rvOtpList, serialReuseApplyListClickHandler);
            RecyclerViewBindings.setItemViewBinder(this.rvOtpList, serialReuseApplyListItemViewBinder);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            RecyclerViewBindings.setItems(this.rvOtpList, otpListModelOtpList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpListModel.otpList
        flag 1 (0x2L): otpListModel
        flag 2 (0x4L): serialReuseApplyList
        flag 3 (0x8L): null
    flag mapping end*/
}

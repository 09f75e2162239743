/*
 * Keeps rvOtpList in step with an OtpRegistFragment and a ServiceListModel: the fragment supplies
 * the item binder and click handler, and the model supplies an ObservableArrayList of entries.
 * Both the model and its current list are observed through two local slots, so property or list
 * changes raise dirty bits in onFieldChange just as the setters do. executeBindings then uses
 * those bits to redo only the affected part, pushing the handler and binder, the items, or both
 * into RecyclerViewBindings. Every access to the dirty flags goes through the object's lock.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.adapter.ClickHandler;
import com.sysavex.motp.ui.adapter.binder.ItemBinder;
import com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings;

public class FragmentOtpRegistBindingImpl extends FragmentOtpRegistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 hold id-only views. Slot 0 is the root and slot 1 is rvOtpList, the one
        // view with bindings, which gives 10 slots in all.
        sViewsWithIds.put(R.id.layoutOtpNone, 2);
        sViewsWithIds.put(R.id.ivNone, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivAd, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.search_bg_imageview, 7);
        sViewsWithIds.put(R.id.search_icon_imageview, 8);
        sViewsWithIds.put(R.id.search_edittext, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentOtpRegistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOtpRegistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 watches the list returned by getServiceList, and slot
        // 1 watches the model itself.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find rvOtpList.
        this.rvOtpList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks used in executeBindings (0xb and 0xc), so a full
            // invalidation redoes every binding.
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
        if (BR.serviceListModel == variableId) {
            setServiceListModel((com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel) variable);
        }
        else if (BR.otpRegist == variableId) {
            setOtpRegist((com.sysavex.motp.ui.view.otpregist.OtpRegistFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceListModel(@Nullable com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel ServiceListModel) {
        // Registering the new model in slot 1 routes its property changes to
        // onChangeServiceListModel.
        updateRegistration(1, ServiceListModel);
        this.mServiceListModel = ServiceListModel;
        synchronized(this) {
            // 0x2 makes the next pass read getServiceList again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.serviceListModel);
        super.requestRebind();
    }
    @Override
    public void setOtpRegist(@Nullable com.sysavex.motp.ui.view.otpregist.OtpRegistFragment OtpRegist) {
        this.mOtpRegist = OtpRegist;
        synchronized(this) {
            // 0x4 only reaches the handler and item binder. For example, flags of 0x4 pass the 0xc
            // test but fail 0xb, so setItems is not called again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.otpRegist);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 is the list and 1 is the model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceListModelServiceList((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeServiceListModel((com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceListModelServiceList(ObservableArrayList ServiceListModelServiceList, int fieldId) {
        switch (fieldId) {
            // Any change on the list sets 0x1, which falls inside 0xb, so the next pass reads the
            // list again and passes it to setItems.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeServiceListModel(com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel ServiceListModel, int fieldId) {
        switch (fieldId) {
            // A change to all model properties is handled like a new model.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A changed serviceList property only needs the list to be read and registered again,
            // so it sets 0x1 rather than 0x2.
            case BR.serviceList: {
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
            // Takes a snapshot and clears under the lock, so changes that arrive during this pass
            // set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        ObservableArrayList serviceListModelServiceList = null;
        com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel serviceListModel = mServiceListModel;
        com.sysavex.motp.ui.view.otpregist.OtpRegistFragment otpRegist = mOtpRegist;
        ItemBinder otpRegistItemViewBinder = null;
        ClickHandler otpRegistClickHandler = null;

        // 0xb covers the list, model and full-invalidation bits. A null model leaves the list
        // null.
        if ((dirtyFlags & 0xbL) != 0) {
                if (serviceListModel != null) {
                    // read serviceListModel.serviceList
                    serviceListModelServiceList = serviceListModel.getServiceList();
                }
                // Registering slot 0 again on whatever list was just read keeps observation on the
                // current list object, for example after the model swaps in a new
                // ObservableArrayList.
                updateRegistration(0, serviceListModelServiceList);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null fragment both locals stay null and are passed on as null.
                if (otpRegist != null) {
                    // read otpRegist.itemViewBinder() and otpRegist.clickHandler()
                    otpRegistItemViewBinder = otpRegist.itemViewBinder();
                    otpRegistClickHandler = otpRegist.clickHandler();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The handler and item binder are applied before setItems in the same pass, so when
            // everything changes the items reach a RecyclerView that already holds the new handler
            // and binder.
            RecyclerViewBindings.setHandler(this.rvOtpList, otpRegistClickHandler);
            RecyclerViewBindings.setItemViewBinder(this.rvOtpList, otpRegistItemViewBinder);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewBindings.setItems(this.rvOtpList, serviceListModelServiceList);
        }
    }
}

/*
 * Binds the OTP list layout so that rvOtpList gets its click handler and item binder from the
 * fragment and its items from the model's observable list, all through RecyclerViewBindings.
 * mDirtyFlags uses 0x1 for the list, 0x2 for the model, 0x4 for the fragment and 0x8 for full
 * invalidation. Observed slot 1 watches the model and slot 0 watches the list it exposes, so a
 * change in either sets bits and triggers a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the parts whose inputs changed.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;

public class FragmentOtplistBindingImpl extends FragmentOtplistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are views with no bound expression. Slot 1, rvOtpList, is located by its
        // tag instead.
        sViewsWithIds.put(R.id.layoutOtpNone, 2);
        sViewsWithIds.put(R.id.ivNone, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.layoutOtpList, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.test, 7);
        sViewsWithIds.put(R.id.ivAd, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 leaves a bind pending until invalidateAll sets the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentOtplistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOtplistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model's list and 1 for the model itself.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
                // 0x8 falls in both masks 0xc and 0xb, so a full invalidation rebinds the handler,
                // the binder and the items.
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
        // The fragment is keyed by BR.OtpList, which is distinct from BR.otpList;
        // onChangeOtpListModel uses BR.otpList for the model's list property.
        if (BR.OtpList == variableId) {
            setOtpList((com.sysavex.motp.ui.view.otplist.OtpListFragment) variable);
        }
        else if (BR.otpListModel == variableId) {
            setOtpListModel((com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOtpList(@Nullable com.sysavex.motp.ui.view.otplist.OtpListFragment OtpList) {
        this.mOtpList = OtpList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OtpList);
        super.requestRebind();
    }
    public void setOtpListModel(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel OtpListModel) {
        // Moves observed slot 1 from any previous model to this one, so the model's property
        // changes reach onChangeOtpListModel.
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
                // Only slots 0 and 1 are watched; any other slot returns false.
                return onChangeOtpListModelOtpList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeOtpListModel((com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpListModelOtpList(androidx.databinding.ObservableArrayList OtpListModelOtpList, int fieldId) {
        // Only BR._all is acted on. It sets bit 0x1, which the 0xb mask in executeBindings picks
        // up to reset the items.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpListModel(com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel OtpListModel, int fieldId) {
        // A change to the whole model sets 0x2 and a change to its otpList property sets 0x1. Both
        // bits fall in 0xb, so either one re-reads the list.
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
        com.sysavex.motp.ui.view.otplist.OtpListFragment otpList = mOtpList;
        com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel otpListModel = mOtpListModel;
        androidx.databinding.ObservableArrayList otpListModelOtpList = null;
        com.sysavex.motp.ui.adapter.ClickHandler otpListClickHandler = null;
        com.sysavex.motp.ui.adapter.binder.ItemBinder otpListItemViewBinder = null;

        // 0xc is the fragment bit 0x4 plus the full bit 0x8. For example, setOtpList alone leaves
        // flags at 0x4: 0x4 & 0xc = 4, so the handler is re-read, while 0x4 & 0xb = 0, so the
        // items are untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (otpList != null) {
                    // read otpList.clickHandler()
                    otpListClickHandler = otpList.clickHandler();
                    // read otpList.itemViewBinder()
                    otpListItemViewBinder = otpList.itemViewBinder();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (otpListModel != null) {
                    // read otpListModel.otpList
                    otpListModelOtpList = otpListModel.getOtpList();
                }
            // Re-registers slot 0 on whichever list the model now holds, dropping the observer on
            // the old list. The value is null when there is no model.
            updateRegistration(0, otpListModelOtpList);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null fragment, null is passed for both the handler and the binder.
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setHandler(this.rvOtpList, otpListClickHandler);
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setItemViewBinder(this.rvOtpList, otpListItemViewBinder);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when the list changed, the model changed or everything was invalidated; a null
            // list is passed through as null.
            com.sysavex.motp.ui.adapter.binder.RecyclerViewBindings.setItems(this.rvOtpList, otpListModelOtpList);
        }
    }
}

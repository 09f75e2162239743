/*
 * Declares the binding for the serial reuse request list layout: it holds the RecyclerView
 * rvOtpList, keeps a SerialReuseReqListFragment and an OtpListModel as bindable variables whose
 * setters a subclass supplies, and offers static factories that inflate
 * fragment_serial_reuse_req_list or bind an already inflated view.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel;
import com.sysavex.motp.ui.view.serialReuseReqList.SerialReuseReqListFragment;

public abstract class FragmentSerialReuseReqListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOtpList;
    @Bindable
    protected SerialReuseReqListFragment mSerialReuseReqList;
    @Bindable
    protected OtpListModel mOtpListModel;
    /**
     * The local field count tells the base how many observable slots the subclass may register.
     */
    protected FragmentSerialReuseReqListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvOtpList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOtpList = rvOtpList;
    }
    public abstract void setSerialReuseReqList(@Nullable SerialReuseReqListFragment SerialReuseReqList);
    /**
     * Returns the last value the subclass's setter stored, or null before any is set.
     */
    @Nullable
    public SerialReuseReqListFragment getSerialReuseReqList() {
        return mSerialReuseReqList;
    }
    public abstract void setOtpListModel(@Nullable OtpListModel OtpListModel);
    @Nullable
    public OtpListModel getOtpListModel() {
        return mOtpListModel;
    }
    @NonNull
    public static FragmentSerialReuseReqListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSerialReuseReqListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<FragmentSerialReuseReqListBinding>inflateInternal(inflater, com.sysavex.motp.R.layout.fragment_serial_reuse_req_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSerialReuseReqListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSerialReuseReqListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created detached.
        return androidx.databinding.ViewDataBinding.<FragmentSerialReuseReqListBinding>inflateInternal(inflater, com.sysavex.motp.R.layout.fragment_serial_reuse_req_list, null, false, component);
    }
    public static FragmentSerialReuseReqListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSerialReuseReqListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the view under this layout id; the cast assumes the view was
        // inflated from this layout.
        return (FragmentSerialReuseReqListBinding)bind(component, view, com.sysavex.motp.R.layout.fragment_serial_reuse_req_list);
    }
}

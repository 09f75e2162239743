/*
 * Declares the delete button and list views of the OTP list edit layout, its two bindable
 * variables (the edit fragment and a drag handler), and static ways to get a binding for it. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in bind,
 * both with R.layout.fragment_otplist_edit. The short overloads pass DataBindingUtil's default
 * component. A subclass supplies the views through the constructor and implements the setters.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

public abstract class FragmentOtplistEditBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnDelete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOtpList;
    /**
     * The subclass routes btnDelete clicks to this fragment's onClick.
     */
    @Bindable
    protected com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment mOtpListEdit;
    /**
     * The subclass forwards drag start and end positions to this handler when it is non-null.
     */
    @Bindable
    protected com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler mHandler;

    /**
     * The views arrive already cast and in the order listed.
     */
    protected FragmentOtplistEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnDelete
        , androidx.recyclerview.widget.RecyclerView rvOtpList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.rvOtpList = rvOtpList;
    }

    public abstract void setOtpListEdit(@Nullable com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment otpListEdit);
    @Nullable
    public com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment getOtpListEdit() {
        return mOtpListEdit;
    }

    /**
     * The drag callback reads this handler when a drag happens, so a newly set handler takes
     * effect without rebinding the list.
     */
    public abstract void setHandler(@Nullable com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler handler);
    @Nullable
    public com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentOtplistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtplistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_otplist_edit and returns its binding, typed as this
        // class.
        return ViewDataBinding.<FragmentOtplistEditBinding>inflateInternal(inflater, R.layout.fragment_otplist_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOtplistEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtplistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root.
        return ViewDataBinding.<FragmentOtplistEditBinding>inflateInternal(inflater, R.layout.fragment_otplist_edit, null, false, component);
    }
    @NonNull
    public static FragmentOtplistEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtplistEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_otplist_edit.
        return (FragmentOtplistEditBinding)bind(component, view, R.layout.fragment_otplist_edit);
    }
}

/*
 * Declares the typed view references and the two bindable variables of the OTP list layout, plus
 * static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_otplist, and every bind overload ends in
 * bind with the same layout. The short overloads pass DataBindingUtil's default component. A
 * subclass supplies the views through the constructor and implements the setters. The getters here
 * only return the fields those setters write.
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

public abstract class FragmentOtplistBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOtpList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOtpNone;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOtpList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView test;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    /**
     * Written by the subclass's setOtpList, which reads clickHandler and itemViewBinder from it
     * when binding rvOtpList.
     */
    @Bindable
    protected com.sysavex.motp.ui.view.otplist.OtpListFragment mOtpList;
    /**
     * Written by setOtpListModel; the model's otpList supplies the items shown in rvOtpList.
     */
    @Bindable
    protected com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel mOtpListModel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. The views arrive already
     * cast and in the order listed.
     */
    protected FragmentOtplistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivAd
        , androidx.appcompat.widget.AppCompatImageView ivNone
        , androidx.constraintlayout.widget.ConstraintLayout layoutOtpList
        , androidx.constraintlayout.widget.ConstraintLayout layoutOtpNone
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvOtpList
        , androidx.appcompat.widget.AppCompatTextView test
        , androidx.appcompat.widget.AppCompatTextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.ivNone = ivNone;
        this.layoutOtpList = layoutOtpList;
        this.layoutOtpNone = layoutOtpNone;
        this.progressBar = progressBar;
        this.rvOtpList = rvOtpList;
        this.test = test;
        this.tvContent = tvContent;
    }

    /**
     * Implementations store the fragment, mark it dirty and request a rebind, so the list's
     * handler and binder are refreshed on the next bind.
     */
    public abstract void setOtpList(@Nullable com.sysavex.motp.ui.view.otplist.OtpListFragment otpList);
    @Nullable
    public com.sysavex.motp.ui.view.otplist.OtpListFragment getOtpList() {
        return mOtpList;
    }

    public abstract void setOtpListModel(@Nullable com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel otpListModel);
    @Nullable
    public com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel getOtpListModel() {
        return mOtpListModel;
    }

    @NonNull
    public static FragmentOtplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component. The non-deprecated overloads
     * pass the default component here.
     */
    @NonNull
    @Deprecated
    public static FragmentOtplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_otplist and returns the binding attached to the new
        // views, typed as this class.
        return ViewDataBinding.<FragmentOtplistBinding>inflateInternal(inflater, R.layout.fragment_otplist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOtplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root.
        return ViewDataBinding.<FragmentOtplistBinding>inflateInternal(inflater, R.layout.fragment_otplist, null, false, component);
    }
    @NonNull
    public static FragmentOtplistBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtplistBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the framework which binding class to build for the view.
        return (FragmentOtplistBinding)bind(component, view, R.layout.fragment_otplist);
    }
}

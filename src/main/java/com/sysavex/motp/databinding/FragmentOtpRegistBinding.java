/*
 * Holds typed references to the views of the fragment_otp_regist layout, among them the rvOtpList
 * RecyclerView and a search field, plus two bindable variables: an OtpRegistFragment and a
 * ServiceListModel. The static factories inflate or attach that layout through ViewDataBinding.
 * The concrete subclass decides, through the abstract setters, how each variable reaches the
 * views. The getters only return the protected fields those setters write.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otpregist.OtpRegistFragment;
import com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel;

public abstract class FragmentOtpRegistBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAd;

    @NonNull
    public final AppCompatImageView ivNone;

    @NonNull
    public final ConstraintLayout layoutOtpNone;

    @NonNull
    public final RecyclerView rvOtpList;

    @NonNull
    public final AppCompatImageView searchBgImageview;

    @NonNull
    public final AppCompatEditText searchEdittext;

    @NonNull
    public final AppCompatImageView searchIconImageview;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Written by the subclass's setOtpRegist and null until then.
     */
    @Bindable
    protected OtpRegistFragment mOtpRegist;

    /**
     * Written by setServiceListModel. It is independent of mOtpRegist, so the two may be set in
     * either order and either may stay null.
     */
    @Bindable
    protected ServiceListModel mServiceListModel;

    /**
     * Takes views the subclass has already located; _localFieldCount sizes the slots
     * ViewDataBinding keeps for observed objects.
     */
    protected FragmentOtpRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivAd, AppCompatImageView ivNone, ConstraintLayout layoutOtpNone,
        RecyclerView rvOtpList, AppCompatImageView searchBgImageview,
        AppCompatEditText searchEdittext, AppCompatImageView searchIconImageview,
        ConstraintLayout searchLayout, AppCompatTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.ivNone = ivNone;
        this.layoutOtpNone = layoutOtpNone;
        this.rvOtpList = rvOtpList;
        this.searchBgImageview = searchBgImageview;
        this.searchEdittext = searchEdittext;
        this.searchIconImageview = searchIconImageview;
        this.searchLayout = searchLayout;
        this.tvContent = tvContent;
    }

    public abstract void setOtpRegist(@Nullable OtpRegistFragment otpRegist);

    @Nullable
    public OtpRegistFragment getOtpRegist() {
        return mOtpRegist;
    }

    public abstract void setServiceListModel(@Nullable ServiceListModel serviceListModel);

    @Nullable
    public ServiceListModel getServiceListModel() {
        return mServiceListModel;
    }

    @NonNull
    public static FragmentOtpRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_otp_regist with the given component and attaches it to root only when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpRegistBinding>inflateInternal(inflater, R.layout.fragment_otp_regist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOtpRegistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating without a parent leaves the view detached, and no parent layout params are applied
     * to it.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpRegistBinding>inflateInternal(inflater, R.layout.fragment_otp_regist, null, false, component);
    }
    /**
     * Binds a view inflated earlier from fragment_otp_regist instead of inflating a new one.
     */
    public static FragmentOtpRegistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOtpRegistBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding builds the binding registered for this layout id, and the result is cast
        // to this abstract type.
        return (FragmentOtpRegistBinding)bind(component, view, R.layout.fragment_otp_regist);
    }
}

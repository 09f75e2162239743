/*
 * Holds typed references to the views of the fragment_otp layout and one bindable OtpFragment
 * variable, and offers static factories that inflate or attach that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_otp, so callers get back the
 * concrete subclass matched to that layout. The abstract setOtp leaves it to that subclass how a
 * new fragment reaches the views, while getOtp only reads the protected field the subclass writes.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otp.CircularSeekBar;
import com.sysavex.motp.ui.view.otp.OtpFragment;

public abstract class FragmentOtpBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnTouchAuth;

    @NonNull
    public final CircularSeekBar circularSeekBar;

    @NonNull
    public final Guideline glOtpBg1;

    @NonNull
    public final Guideline glOtpBg2;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivOtpBg;

    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final ConstraintLayout layoutSerial;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final AppCompatTextView tvOtp;

    @NonNull
    public final AppCompatTextView tvSerial;

    @NonNull
    public final AppCompatTextView tvSerialNum;

    /**
     * Written by the subclass's setOtp and null until then; getOtp returns whatever was stored
     * last.
     */
    @Bindable
    protected OtpFragment mOtp;

    /**
     * Receives views the subclass has already located and stores each in its final field;
     * _localFieldCount tells ViewDataBinding how many observed slots the subclass will keep.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnTouchAuth, CircularSeekBar circularSeekBar, Guideline glOtpBg1,
        Guideline glOtpBg2, AppCompatImageView ivBg, AppCompatImageView ivLogo,
        AppCompatImageView ivOtpBg, ConstraintLayout layoutBg, ConstraintLayout layoutSerial,
        AppCompatTextView tvCompany, AppCompatTextView tvOtp, AppCompatTextView tvSerial,
        AppCompatTextView tvSerialNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTouchAuth = btnTouchAuth;
        this.circularSeekBar = circularSeekBar;
        this.glOtpBg1 = glOtpBg1;
        this.glOtpBg2 = glOtpBg2;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.ivOtpBg = ivOtpBg;
        this.layoutBg = layoutBg;
        this.layoutSerial = layoutSerial;
        this.tvCompany = tvCompany;
        this.tvOtp = tvOtp;
        this.tvSerial = tvSerial;
        this.tvSerialNum = tvSerialNum;
    }

    public abstract void setOtp(@Nullable OtpFragment otp);

    @Nullable
    public OtpFragment getOtp() {
        return mOtp;
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_otp with the given component and attaches it to root only when
     * attachToRoot is true; the overloads without a root end in the variant below instead.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and false leaves the view detached, and no parent layout params
     * are applied to it.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_otp rather than inflating a new one.
     */
    public static FragmentOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding build the binding that belongs to this layout, and
        // the result is then cast to this abstract type.
        return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
    }
}

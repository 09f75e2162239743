/*
 * Holds typed references to the four views of the fragment_otp_regist_cpid layout, including a
 * CustomEditText and a button, plus one bindable OtpRegistCpidFragment variable. The static
 * factories inflate or attach the layout through ViewDataBinding with
 * R.layout.fragment_otp_regist_cpid. How setOtpRegistCpid reaches the views is left to the
 * concrete subclass, and getOtpRegistCpid only returns the stored field.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.otp.common.CustomEditText;
import com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment;

public abstract class FragmentOtpRegistCpidBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnRegist;

    @NonNull
    public final CustomEditText etCpid;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final AppCompatTextView tvContext;

    /**
     * Written by the subclass's setOtpRegistCpid and null until then.
     */
    @Bindable
    protected OtpRegistCpidFragment mOtpRegistCpid;

    /**
     * Stores the views the subclass has located; _localFieldCount sizes the slots ViewDataBinding
     * keeps for observed objects.
     */
    protected FragmentOtpRegistCpidBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnRegist, CustomEditText etCpid, ConstraintLayout main,
        AppCompatTextView tvContext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegist = btnRegist;
        this.etCpid = etCpid;
        this.main = main;
        this.tvContext = tvContext;
    }

    public abstract void setOtpRegistCpid(@Nullable OtpRegistCpidFragment otpRegistCpid);

    @Nullable
    public OtpRegistCpidFragment getOtpRegistCpid() {
        return mOtpRegistCpid;
    }

    @NonNull
    public static FragmentOtpRegistCpidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given component and attaches the view to root only when attachToRoot is
     * true.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpRegistCpidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpRegistCpidBinding>inflateInternal(inflater, R.layout.fragment_otp_regist_cpid, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOtpRegistCpidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the view stays detached, and no parent layout params are applied to it.
     */
    @NonNull
    @Deprecated
    public static FragmentOtpRegistCpidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOtpRegistCpidBinding>inflateInternal(inflater, R.layout.fragment_otp_regist_cpid, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_otp_regist_cpid instead of inflating a new one.
     */
    public static FragmentOtpRegistCpidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOtpRegistCpidBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding ViewDataBinding builds, and the result is cast to this
        // abstract type.
        return (FragmentOtpRegistCpidBinding)bind(component, view, R.layout.fragment_otp_regist_cpid);
    }
}

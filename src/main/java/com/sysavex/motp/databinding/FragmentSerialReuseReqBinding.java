/*
 * Declares the views of the fragment_serial_reuse_req layout as seventeen public final fields,
 * including four Guidelines and three ConstraintLayouts. It also holds one SerialReuseReqFragment
 * variable, set through an abstract setter. Static inflate and bind factories create a binding for
 * that layout from a LayoutInflater or an existing view and cast it to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment;

public abstract class FragmentSerialReuseReqBinding extends ViewDataBinding {
	/**
	 * Views arrive already located by a subclass; parameters of one type, such as the four
	 * Guidelines, are matched by position only, so their order must agree with the caller's.
	 */
	protected FragmentSerialReuseReqBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnReuseReq,
			AppCompatButton btnScreenShot, Guideline glOtpBg1, Guideline glOtpBg2, Guideline glQr1,
			Guideline glQr2, AppCompatImageView ivBg, AppCompatImageView ivLogo,
			AppCompatImageView ivOtpBg, AppCompatImageView ivQr, ConstraintLayout layoutBg,
			ConstraintLayout layoutSerial, ConstraintLayout layoutSerialReuseReq, AppCompatTextView tvCompany,
			AppCompatTextView tvNoti, AppCompatTextView tvSerial, AppCompatTextView tvSerialNum) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnReuseReq = btnReuseReq;
		this.btnScreenShot = btnScreenShot;
		this.glOtpBg1 = glOtpBg1;
		this.glOtpBg2 = glOtpBg2;
		this.glQr1 = glQr1;
		this.glQr2 = glQr2;
		this.ivBg = ivBg;
		this.ivLogo = ivLogo;
		this.ivOtpBg = ivOtpBg;
		this.ivQr = ivQr;
		this.layoutBg = layoutBg;
		this.layoutSerial = layoutSerial;
		this.layoutSerialReuseReq = layoutSerialReuseReq;
		this.tvCompany = tvCompany;
		this.tvNoti = tvNoti;
		this.tvSerial = tvSerial;
		this.tvSerialNum = tvSerialNum;
	}

	/**
	 * A subclass supplies storage into mSerialReuseReq and any rebinding; getSerialReuseReq
	 * returns null until the setter has been called.
	 */
	public abstract void setSerialReuseReq(SerialReuseReqFragment serialReuseReq);
	public SerialReuseReqFragment getSerialReuseReq() { return mSerialReuseReq; }

	@Nullable
	protected SerialReuseReqFragment mSerialReuseReq;
	public final AppCompatButton btnReuseReq;
	public final AppCompatButton btnScreenShot;
	/**
	 * Guidelines are layout-only anchors inside a ConstraintLayout; they are exposed here like any
	 * other view.
	 */
	public final Guideline glOtpBg1;
	public final Guideline glOtpBg2;
	public final Guideline glQr1;
	public final Guideline glQr2;
	public final AppCompatImageView ivBg;
	public final AppCompatImageView ivLogo;
	public final AppCompatImageView ivOtpBg;
	public final AppCompatImageView ivQr;
	public final ConstraintLayout layoutBg;
	public final ConstraintLayout layoutSerial;
	public final ConstraintLayout layoutSerialReuseReq;
	public final AppCompatTextView tvCompany;
	public final AppCompatTextView tvNoti;
	public final AppCompatTextView tvSerial;
	public final AppCompatTextView tvSerialNum;
	@NonNull
	public static FragmentSerialReuseReqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// This overload passes the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws ClassCastException if the binding created for the layout is not of this type.
	 */
	@NonNull
	@Deprecated
	public static FragmentSerialReuseReqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentSerialReuseReqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serial_reuse_req, root, attachToRoot, component);
	}
	@NonNull
	public static FragmentSerialReuseReqBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentSerialReuseReqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Uses a null parent with attachToRoot false, so the view is returned detached and without
		// parent layout parameters.
		return (FragmentSerialReuseReqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serial_reuse_req, null, false, component);
	}

	/**
	 * Binds a view already inflated from fragment_serial_reuse_req, using the default component.
	 */
	public static FragmentSerialReuseReqBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentSerialReuseReqBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSerialReuseReqBinding)ViewDataBinding.bind(component, view, R.layout.fragment_serial_reuse_req);
	}
}

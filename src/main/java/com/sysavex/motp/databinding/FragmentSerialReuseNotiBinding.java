/*
 * Declares the views of the fragment_serial_reuse_noti layout as nineteen public final fields,
 * plus one SerialReuseNotiFragment variable whose storage and rebinding are left to a subclass
 * through the abstract setter. Static inflate and bind factories turn a LayoutInflater or an
 * existing view into a binding for that layout and cast it to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment;

public abstract class FragmentSerialReuseNotiBinding extends ViewDataBinding {
	/**
	 * Receives views already located by a subclass; parameters of one type are matched by position
	 * only, so a wrong argument order would silently put a view in the wrong field.
	 */
	protected FragmentSerialReuseNotiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSerialModifyCheck,
			AppCompatButton btnUpdateUserSerial, AppCompatImageView ivReuse1,
			AppCompatImageView ivReuse2, AppCompatImageView ivReuse3,
			AppCompatImageView ivReuse4, AppCompatImageView ivReuseNum1,
			AppCompatImageView ivReuseNum2, AppCompatImageView ivReuseNum3,
			AppCompatImageView ivReuseNum4, AppCompatImageView ivTitle,
			AppCompatTextView tvContent1, AppCompatTextView tvContent2,
			AppCompatTextView tvReuseContent1, AppCompatTextView tvReuseContent2,
			AppCompatTextView tvReuseContent3, AppCompatTextView tvReuseContent4,
			AppCompatTextView tvReuseTitle, AppCompatTextView tvTitle) {
		// _localFieldCount is the number of observable slots the base class allocates for change
		// tracking.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSerialModifyCheck = btnSerialModifyCheck;
		this.btnUpdateUserSerial = btnUpdateUserSerial;
		this.ivReuse1 = ivReuse1;
		this.ivReuse2 = ivReuse2;
		this.ivReuse3 = ivReuse3;
		this.ivReuse4 = ivReuse4;
		this.ivReuseNum1 = ivReuseNum1;
		this.ivReuseNum2 = ivReuseNum2;
		this.ivReuseNum3 = ivReuseNum3;
		this.ivReuseNum4 = ivReuseNum4;
		this.ivTitle = ivTitle;
		this.tvContent1 = tvContent1;
		this.tvContent2 = tvContent2;
		this.tvReuseContent1 = tvReuseContent1;
		this.tvReuseContent2 = tvReuseContent2;
		this.tvReuseContent3 = tvReuseContent3;
		this.tvReuseContent4 = tvReuseContent4;
		this.tvReuseTitle = tvReuseTitle;
		this.tvTitle = tvTitle;
	}

	/**
	 * The implementing class stores the value in mSerialReuseNoti and schedules a rebind;
	 * getSerialReuseNoti returns null until this has been called.
	 */
	public abstract void setSerialReuseNoti(SerialReuseNotiFragment serialReuseNoti);
	public SerialReuseNotiFragment getSerialReuseNoti() { return mSerialReuseNoti; }

	@Nullable
	protected SerialReuseNotiFragment mSerialReuseNoti;
	public final AppCompatButton btnSerialModifyCheck;
	public final AppCompatButton btnUpdateUserSerial;
	public final AppCompatImageView ivReuse1;
	public final AppCompatImageView ivReuse2;
	public final AppCompatImageView ivReuse3;
	public final AppCompatImageView ivReuse4;
	public final AppCompatImageView ivReuseNum1;
	public final AppCompatImageView ivReuseNum2;
	public final AppCompatImageView ivReuseNum3;
	public final AppCompatImageView ivReuseNum4;
	public final AppCompatImageView ivTitle;
	public final AppCompatTextView tvContent1;
	public final AppCompatTextView tvContent2;
	public final AppCompatTextView tvReuseContent1;
	public final AppCompatTextView tvReuseContent2;
	public final AppCompatTextView tvReuseContent3;
	public final AppCompatTextView tvReuseContent4;
	public final AppCompatTextView tvReuseTitle;
	public final AppCompatTextView tvTitle;
	/**
	 * The parent root supplies layout parameters; with attachToRoot true the inflated view is also
	 * added to it.
	 */
	@NonNull
	public static FragmentSerialReuseNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// This overload passes the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The cast holds only when the binding created for the layout is of this type; otherwise it
	 * fails with ClassCastException.
	 */
	@NonNull
	@Deprecated
	public static FragmentSerialReuseNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentSerialReuseNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serial_reuse_noti, root, attachToRoot, component);
	}
	/**
	 * No parent is given, so the view is returned detached and without parent layout parameters.
	 */
	@NonNull
	public static FragmentSerialReuseNotiBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentSerialReuseNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentSerialReuseNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serial_reuse_noti, null, false, component);
	}

	/**
	 * For a view already inflated from this layout, using the default component.
	 */
	public static FragmentSerialReuseNotiBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentSerialReuseNotiBinding bind(@NonNull View view, @Nullable Object component) {
		// Passes the layout id so the base class builds the binding for this layout around the
		// given view.
		return (FragmentSerialReuseNotiBinding)ViewDataBinding.bind(component, view, R.layout.fragment_serial_reuse_noti);
	}
}

/*
 * Gives typed access to the fragment_serial_reuse_apply_list layout, whose only referenced view is
 * the RecyclerView rvOtpList. It has two bindable variables, a SerialReuseApplyListFragment and an
 * OtpListModel. Each has a getter here and an abstract setter that a subclass implements. The
 * inflate and bind overloads pass R.layout.fragment_serial_reuse_apply_list to ViewDataBinding and
 * use the default component when none is given.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel;
import com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment;

public abstract class FragmentSerialReuseApplyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOtpList;

  /**
   * Null until setSerialReuseApplyList is called.
   */
  @Bindable
  protected SerialReuseApplyListFragment mSerialReuseApplyList;

  /**
   * Null until setOtpListModel is called; it is held separately from the fragment variable and set
   * on its own.
   */
  @Bindable
  protected OtpListModel mOtpListModel;

  /**
   * _localFieldCount tells the base class how many observable children the subclass tracks.
   */
  protected FragmentSerialReuseApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOtpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOtpList = rvOtpList;
  }

  /**
   * Implementations store the fragment; null is accepted.
   */
  public abstract void setSerialReuseApplyList(
      @Nullable SerialReuseApplyListFragment serialReuseApplyList);

  @Nullable
  public SerialReuseApplyListFragment getSerialReuseApplyList() {
    return mSerialReuseApplyList;
  }

  /**
   * Implementations store the model; null is accepted.
   */
  public abstract void setOtpListModel(@Nullable OtpListModel otpListModel);

  @Nullable
  public OtpListModel getOtpListModel() {
    return mOtpListModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentSerialReuseApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialReuseApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialReuseApplyListBinding>inflateInternal(inflater, R.layout.fragment_serial_reuse_apply_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentSerialReuseApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialReuseApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialReuseApplyListBinding>inflateInternal(inflater, R.layout.fragment_serial_reuse_apply_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_serial_reuse_apply_list hierarchy for the
   * cast below to hold.
   */
  public static FragmentSerialReuseApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialReuseApplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSerialReuseApplyListBinding)bind(component, view, R.layout.fragment_serial_reuse_apply_list);
  }
}

/*
 * Gives typed access to the fragment_serial_reuse_apply layout: a button, an app-specific
 * CustomEditText and a text view, plus one bindable SerialReuseApplyFragment. The inflate and bind
 * overloads pass R.layout.fragment_serial_reuse_apply to ViewDataBinding. When no component is
 * given, they use DataBindingUtil.getDefaultComponent(). A subclass finds the views and implements
 * the abstract setter.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.otp.common.CustomEditText;
import com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment;

public abstract class FragmentSerialReuseApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReuse;

  /**
   * Typed as the app's own CustomEditText, so the layout must declare that class for the cast in
   * the subclass to succeed.
   */
  @NonNull
  public final CustomEditText etSerial;

  @NonNull
  public final AppCompatTextView tvNoti;

  /**
   * Null until setSerialReuseApply is called; that call also schedules a rebind.
   */
  @Bindable
  protected SerialReuseApplyFragment mSerialReuseApply;

  /**
   * Views are passed by position, so callers must keep this parameter order.
   */
  protected FragmentSerialReuseApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnReuse, CustomEditText etSerial,
      AppCompatTextView tvNoti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReuse = btnReuse;
    this.etSerial = etSerial;
    this.tvNoti = tvNoti;
  }

  public abstract void setSerialReuseApply(@Nullable SerialReuseApplyFragment serialReuseApply);

  @Nullable
  public SerialReuseApplyFragment getSerialReuseApply() {
    return mSerialReuseApply;
  }

  /**
   * The parent supplies layout parameters; the view is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentSerialReuseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialReuseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialReuseApplyBinding>inflateInternal(inflater, R.layout.fragment_serial_reuse_apply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a parent are applied.
   */
  @NonNull
  public static FragmentSerialReuseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialReuseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialReuseApplyBinding>inflateInternal(inflater, R.layout.fragment_serial_reuse_apply, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast in the overload below to succeed.
   */
  public static FragmentSerialReuseApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialReuseApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSerialReuseApplyBinding)bind(component, view, R.layout.fragment_serial_reuse_apply);
  }
}

/*
 * Builds the binding for one OTP row of the serial reuse lists from
 * R.layout.layout_serial_reuse_otplist and keeps its logo and name views. The overloads without a
 * component fill in DataBindingUtil's default component and call the deprecated overloads, which
 * inflate through ViewDataBinding.inflateInternal. bind instead attaches to a view already
 * inflated from that layout.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;

/**
 * Binding for R.layout.layout_serial_reuse_otplist, the OTP row of the serial reuse lists. Its one
 * variable, an OtpItem (otpItem), drives the logo and the name.
 */
public abstract class LayoutSerialReuseOtplistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvComp;

  @Bindable
  protected OtpItem mOtpItem;

  protected LayoutSerialReuseOtplistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivLogo, AppCompatTextView tvComp) {
    // The views come already found in the inflated layout, and the local field count is passed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvComp = tvComp;
  }

  /**
   * A subclass decides how the item reaches ivLogo and tvComp; the getter below reads only
   * mOtpItem.
   */
  public abstract void setOtpItem(@Nullable OtpItem otpItem);

  @Nullable
  public OtpItem getOtpItem() {
    // Null until a subclass's setter has stored an item.
    return mOtpItem;
  }

  @NonNull
  public static LayoutSerialReuseOtplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<LayoutSerialReuseOtplistBinding>inflateInternal(inflater, R.layout.layout_serial_reuse_otplist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSerialReuseOtplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the root in XML are dropped, and the caller
    // must add the returned root to a parent itself.
    return ViewDataBinding.<LayoutSerialReuseOtplistBinding>inflateInternal(inflater, R.layout.layout_serial_reuse_otplist, null, false, component);
  }

  /**
   * The view must come from layout_serial_reuse_otplist, or the cast in the overload fails.
   */
  @NonNull
  public static LayoutSerialReuseOtplistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A null component means no custom DataBindingComponent is passed on to the binding.
    return (LayoutSerialReuseOtplistBinding)bind(component, view, R.layout.layout_serial_reuse_otplist);
  }
}

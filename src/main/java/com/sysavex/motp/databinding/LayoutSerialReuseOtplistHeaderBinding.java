/*
 * Data binding base for the serial reuse header row: it keeps the title view and the header item,
 * and offers static factories that either inflate the layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout's id, which
 * builds LayoutSerialReuseOtplistHeaderBindingImpl. The header item comes in through the abstract
 * setter and goes out through the getter, and nothing in the layout reads it.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItemHeader;

/**
 * Binding for R.layout.layout_serial_reuse_otplist_header, the header row of the serial reuse
 * lists. It holds the header item (otpItemHeader) that HeaderBinder hands over; the caption is
 * fixed text, so no view takes data from it.
 */
public abstract class LayoutSerialReuseOtplistHeaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass found by its id.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected OtpItemHeader mOtpItemHeader;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected LayoutSerialReuseOtplistHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation only stores the value in mOtpItemHeader and schedules no rebind.
   */
  public abstract void setOtpItemHeader(@Nullable OtpItemHeader otpItemHeader);

  @Nullable
  public OtpItemHeader getOtpItemHeader() {
    return mOtpItemHeader;
  }

  @NonNull
  public static LayoutSerialReuseOtplistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component set on DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSerialReuseOtplistHeaderBinding>inflateInternal(inflater, R.layout.layout_serial_reuse_otplist_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSerialReuseOtplistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and its layout_ params are not
    // resolved against a container.
    return ViewDataBinding.<LayoutSerialReuseOtplistHeaderBinding>inflateInternal(inflater, R.layout.layout_serial_reuse_otplist_header, null, false, component);
  }

  /**
   * The view must come from layout_serial_reuse_otplist_header, or the cast in the overload fails.
   */
  @NonNull
  public static LayoutSerialReuseOtplistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSerialReuseOtplistHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSerialReuseOtplistHeaderBinding)bind(component, view, R.layout.layout_serial_reuse_otplist_header);
  }
}

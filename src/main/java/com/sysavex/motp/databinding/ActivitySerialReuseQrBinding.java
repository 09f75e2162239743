/*
 * Builds the QR screen's binding from R.layout.activity_serial_reuse_qr and keeps its three views.
 * The overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads, which inflate through ViewDataBinding.inflateInternal. bind instead
 * attaches to a view already inflated from that layout. The setter for the activity variable is
 * left to a subclass.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity;

/**
 * Binding for R.layout.activity_serial_reuse_qr: the QR scanner view and the back and
 * screenshot buttons, with the activity as its one variable (serialReuseApplyQr), which receives
 * the buttons' clicks.
 */
public abstract class ActivitySerialReuseQrBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnScreenShot;

  @Bindable
  protected SerialReuseApplyQrActivity mSerialReuseApplyQr;

  /**
   * The views arrive already found in the inflated layout, and the local field count goes to
   * ViewDataBinding unchanged. The fields are final, so a binding keeps the same views for its
   * whole life.
   */
  protected ActivitySerialReuseQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecoratedBarcodeView barcodeView, AppCompatButton btnBack,
      AppCompatButton btnScreenShot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.btnBack = btnBack;
    this.btnScreenShot = btnScreenShot;
  }

  /**
   * Implementations store the activity and schedule a rebind; the click listeners are installed in
   * executeBindings.
   */
  public abstract void setSerialReuseApplyQr(@Nullable SerialReuseApplyQrActivity serialReuseApplyQr);

  @Nullable
  public SerialReuseApplyQrActivity getSerialReuseApplyQr() {
    // Null until a subclass's setter has stored an activity.
    return mSerialReuseApplyQr;
  }

  @NonNull
  public static ActivitySerialReuseQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null if
    // it was never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerialReuseQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivitySerialReuseQrBinding>inflateInternal(inflater, R.layout.activity_serial_reuse_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySerialReuseQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerialReuseQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivitySerialReuseQrBinding>inflateInternal(inflater, R.layout.activity_serial_reuse_qr, null, false, component);
  }

  /**
   * The view must come from activity_serial_reuse_qr, or the cast in the overload fails.
   */
  @NonNull
  public static ActivitySerialReuseQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerialReuseQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySerialReuseQrBinding)bind(component, view, R.layout.activity_serial_reuse_qr);
  }
}

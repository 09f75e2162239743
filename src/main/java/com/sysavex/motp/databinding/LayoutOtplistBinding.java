/*
 * Exposes the logo, company text and OTP text views of a service list row together with the
 * ServiceItem it shows. Static factories inflate R.layout.layout_otplist or attach to a view
 * already inflated from it; the overloads without a component fill in DataBindingUtil's default
 * and forward. setServiceItem is left to the concrete class, which stores the item in mServiceItem
 * and schedules a rebind, while getServiceItem returns that field unchanged and so gives null
 * until an item is set.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otpregist.viewModel.ServiceItem;

public abstract class LayoutOtplistBinding extends ViewDataBinding {
  public final AppCompatImageView ivLogo;

  public final AppCompatTextView tvComp;

  public final AppCompatTextView tvOTP;

  /**
   * Last ServiceItem passed to setServiceItem; read by the concrete class when it rebinds.
   */
  protected ServiceItem mServiceItem;

  protected LayoutOtplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatTextView tvComp, AppCompatTextView tvOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvComp = tvComp;
    this.tvOTP = tvOTP;
  }

  public abstract void setServiceItem(ServiceItem serviceItem);

  public ServiceItem getServiceItem() {
    return mServiceItem;
  }

  /**
   * Forwards the default component to the four-argument overload. When attachToRoot is true, the view
   * is added to root.
   */
  public static LayoutOtplistBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOtplistBinding>inflateInternal(inflater, R.layout.layout_otplist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a container.
   */
  public static LayoutOtplistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutOtplistBinding>inflateInternal(inflater, R.layout.layout_otplist, null, false, component);
  }

  /**
   * Expects a view inflated from layout_otplist; the layout id pairs it with this binding type.
   */
  public static LayoutOtplistBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistBinding bind(View view, Object component) {
    return (LayoutOtplistBinding)bind(component, view, R.layout.layout_otplist);
  }
}

/*
 * Exposes the views of one OTP list row, a logo, a second image, a company text and an OTP text,
 * together with the OtpItem the row shows. Static factories inflate R.layout.layout_otplist2 or
 * attach to a view already inflated from it, the overloads without a component forwarding with
 * DataBindingUtil's default. setOtpItem is left to the concrete class, which stores the item in
 * mOtpItem and schedules a rebind; getOtpItem returns that field as it stands, so it is null until
 * an item has been set.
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
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;

public abstract class LayoutOtplist2Binding extends ViewDataBinding {
  public final AppCompatImageView ivLogo;

  public final AppCompatImageView ivMore;

  public final AppCompatTextView tvComp;

  public final AppCompatTextView tvOTP;

  /**
   * The item last passed to setOtpItem; the concrete class reads it when rebinding the views.
   */
  protected OtpItem mOtpItem;

  protected LayoutOtplist2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatImageView ivMore, AppCompatTextView tvComp,
      AppCompatTextView tvOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.tvComp = tvComp;
    this.tvOTP = tvOTP;
  }

  public abstract void setOtpItem(OtpItem otpItem);

  public OtpItem getOtpItem() {
    return mOtpItem;
  }

  /**
   * Forwards the default component to the four-argument overload. When attachToRoot is true, the
   * inflated view is added to root.
   */
  public static LayoutOtplist2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplist2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOtplist2Binding>inflateInternal(inflater, R.layout.layout_otplist2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  public static LayoutOtplist2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplist2Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutOtplist2Binding>inflateInternal(inflater, R.layout.layout_otplist2, null, false, component);
  }

  /**
   * Expects a view inflated from layout_otplist2; the layout id lets the runtime match the view to
   * this binding type.
   */
  public static LayoutOtplist2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplist2Binding bind(View view, Object component) {
    return (LayoutOtplist2Binding)bind(component, view, R.layout.layout_otplist2);
  }
}

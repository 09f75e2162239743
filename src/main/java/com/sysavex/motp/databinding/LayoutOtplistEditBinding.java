/*
 * Exposes the views of an OTP list row in edit mode, a check box with its containing layout, an
 * edit image, a logo and a company text, together with the OtpItem the row shows. Static factories
 * inflate R.layout.layout_otplist_edit or attach to a view already inflated from it, and the
 * overloads without a component forward with DataBindingUtil's default. setOtpItem is abstract and
 * left to the concrete class; getOtpItem returns mOtpItem as stored, so it is null until an item
 * is set.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;

public abstract class LayoutOtplistEditBinding extends ViewDataBinding {
  public final AppCompatCheckBox cbDelete;

  public final AppCompatImageView ivEdit;

  public final AppCompatImageView ivLogo;

  public final ConstraintLayout layoutCbDelete;

  public final AppCompatTextView tvComp;

  /**
   * Item last passed to setOtpItem; the concrete class reads it when rebinding the row.
   */
  protected OtpItem mOtpItem;

  /**
   * The view arguments arrive already located and cast; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected LayoutOtplistEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbDelete, AppCompatImageView ivEdit, AppCompatImageView ivLogo,
      ConstraintLayout layoutCbDelete, AppCompatTextView tvComp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDelete = cbDelete;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.layoutCbDelete = layoutCbDelete;
    this.tvComp = tvComp;
  }

  public abstract void setOtpItem(OtpItem otpItem);

  public OtpItem getOtpItem() {
    return mOtpItem;
  }

  /**
   * Forwards the default component to the four-argument overload. When attachToRoot is true, the view
   * is added to root.
   */
  public static LayoutOtplistEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOtplistEditBinding>inflateInternal(inflater, R.layout.layout_otplist_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  public static LayoutOtplistEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistEditBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutOtplistEditBinding>inflateInternal(inflater, R.layout.layout_otplist_edit, null, false, component);
  }

  /**
   * Expects a view inflated from layout_otplist_edit; the layout id lets the runtime match the
   * view to this binding type.
   */
  public static LayoutOtplistEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtplistEditBinding bind(View view, Object component) {
    return (LayoutOtplistEditBinding)bind(component, view, R.layout.layout_otplist_edit);
  }
}

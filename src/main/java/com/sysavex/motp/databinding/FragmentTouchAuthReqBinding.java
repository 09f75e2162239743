/*
 * Inflates or attaches the fragment_touch_auth_req layout and exposes its views as fields,
 * together with one bindable TouchAuthReqFragment variable. Each inflate and bind overload ends in
 * a ViewDataBinding library call that is given this layout's resource id, and the concrete
 * subclass then receives the located views. The subclass also implements the abstract setter,
 * which is how the fragment reaches the views' click handlers.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment;

public abstract class FragmentTouchAuthReqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRefusal;

  @NonNull
  public final Guideline glBtn;

  @NonNull
  public final Guideline glIv;

  @NonNull
  public final Guideline glOtpBg1;

  @NonNull
  public final Guideline glOtpBg2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final View ivOtpBg;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAnnounce;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvRegistDirect;

  @NonNull
  public final AppCompatTextView tvTouchOTP;

  /**
   * Written only by the subclass setter and returned by getTouchAuthReq; null until a fragment is
   * set, and while null no click listeners are attached.
   */
  @Bindable
  protected TouchAuthReqFragment mTouchAuthReq;

  /**
   * Receives views already found in the inflated hierarchy, and each final field is assigned
   * exactly once here; _localFieldCount is handed to ViewDataBinding as the number of observable
   * fields tracked, which the subclass passes as 0.
   */
  protected FragmentTouchAuthReqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRefusal, Guideline glBtn, Guideline glIv, Guideline glOtpBg1,
      Guideline glOtpBg2, AppCompatImageView ivBg, AppCompatImageView ivLogo, View ivOtpBg,
      ConstraintLayout layoutBg, AppCompatTextView tvAnnounce, AppCompatTextView tvCompany,
      AppCompatTextView tvRegistDirect, AppCompatTextView tvTouchOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefusal = btnRefusal;
    this.glBtn = glBtn;
    this.glIv = glIv;
    this.glOtpBg1 = glOtpBg1;
    this.glOtpBg2 = glOtpBg2;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivOtpBg = ivOtpBg;
    this.layoutBg = layoutBg;
    this.tvAnnounce = tvAnnounce;
    this.tvCompany = tvCompany;
    this.tvRegistDirect = tvRegistDirect;
    this.tvTouchOTP = tvTouchOTP;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind, so
   * the view listeners change only after the pending bindings execute.
   */
  public abstract void setTouchAuthReq(@Nullable TouchAuthReqFragment touchAuthReq);

  @Nullable
  public TouchAuthReqFragment getTouchAuthReq() {
    // Returns the last value given to the setter, or null if none has been set yet.
    return mTouchAuthReq;
  }

  /**
   * Shortcut that supplies the process-wide default binding component to the overload that does
   * the work.
   */
  @NonNull
  public static FragmentTouchAuthReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_touch_auth_req through the library; root and attachToRoot behave as
   * in LayoutInflater.inflate, so root may be null only when attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static FragmentTouchAuthReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouchAuthReqBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_req, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentTouchAuthReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchAuthReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which matches the one-argument overload above.
    return ViewDataBinding.<FragmentTouchAuthReqBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_req, null, false, component);
  }

  /**
   * Binds to a view hierarchy that was already inflated from this layout, using the default
   * component.
   */
  public static FragmentTouchAuthReqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTouchAuthReqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_touch_auth_req, whose id is
    // passed to the library lookup.
    return (FragmentTouchAuthReqBinding)bind(component, view, R.layout.fragment_touch_auth_req);
  }
}

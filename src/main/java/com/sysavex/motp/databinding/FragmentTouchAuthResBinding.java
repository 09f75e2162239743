/*
 * Inflates or attaches the fragment_touch_auth_res layout and exposes its views as fields,
 * together with one bindable TouchAuthResFragment variable. Each inflate and bind overload ends in
 * a ViewDataBinding library call that is given this layout's resource id, and the concrete
 * subclass then receives the located views. The subclass implements the abstract setter, and from
 * that fragment the result screen takes its visibility states, its announcement text and its click
 * handling.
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
import com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment;

public abstract class FragmentTouchAuthResBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final Guideline glIv;

  @NonNull
  public final Guideline glOtpBg1;

  @NonNull
  public final Guideline glOtpBg2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final View ivOtpBg;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAnnounce;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvRegistDirect;

  /**
   * Written only by the subclass setter and returned by getTouchAuthRes; null until set, in which
   * case the bound views keep default state.
   */
  @Bindable
  protected TouchAuthResFragment mTouchAuthRes;

  /**
   * Receives views already located in the inflated hierarchy, and each final field is assigned
   * exactly once; _localFieldCount is the number of observable fields tracked, which the subclass
   * passes as 0.
   */
  protected FragmentTouchAuthResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFirst, Guideline glIv, Guideline glOtpBg1, Guideline glOtpBg2,
      AppCompatImageView ivBg, AppCompatImageView ivFail, AppCompatImageView ivLogo, View ivOtpBg,
      AppCompatImageView ivSuccess, ConstraintLayout layoutBg, AppCompatTextView tvAnnounce,
      AppCompatTextView tvCompany, AppCompatTextView tvRegistDirect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.glIv = glIv;
    this.glOtpBg1 = glOtpBg1;
    this.glOtpBg2 = glOtpBg2;
    this.ivBg = ivBg;
    this.ivFail = ivFail;
    this.ivLogo = ivLogo;
    this.ivOtpBg = ivOtpBg;
    this.ivSuccess = ivSuccess;
    this.layoutBg = layoutBg;
    this.tvAnnounce = tvAnnounce;
    this.tvCompany = tvCompany;
    this.tvRegistDirect = tvRegistDirect;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind, so
   * visibilities and text update only when the pending bindings run.
   */
  public abstract void setTouchAuthRes(@Nullable TouchAuthResFragment touchAuthRes);

  @Nullable
  public TouchAuthResFragment getTouchAuthRes() {
    // Returns the last value given to the setter, or null before any set.
    return mTouchAuthRes;
  }

  /**
   * Shortcut that supplies the process-wide default binding component to the overload that does
   * the work.
   */
  @NonNull
  public static FragmentTouchAuthResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_touch_auth_res through the library; root and attachToRoot behave as
   * in LayoutInflater.inflate, so root may be null only with attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentTouchAuthResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouchAuthResBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_res, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentTouchAuthResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchAuthResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, matching the one-argument overload.
    return ViewDataBinding.<FragmentTouchAuthResBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_res, null, false, component);
  }

  /**
   * Binds to a hierarchy already inflated from this layout, using the default component.
   */
  public static FragmentTouchAuthResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTouchAuthResBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_touch_auth_res, whose id
    // drives the library lookup.
    return (FragmentTouchAuthResBinding)bind(component, view, R.layout.fragment_touch_auth_res);
  }
}

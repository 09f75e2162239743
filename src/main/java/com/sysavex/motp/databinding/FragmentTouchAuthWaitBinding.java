/*
 * Holds typed references to the views of the fragment_touch_auth_wait layout and one bindable
 * TouchAuthWaitFragment variable, and offers static inflate and bind entry points. Each overload
 * without a component argument calls the deprecated overload with
 * DataBindingUtil.getDefaultComponent(). That overload passes R.layout.fragment_touch_auth_wait to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. FragmentTouchAuthWaitBindingImpl fills
 * the view fields through the protected constructor and implements setTouchAuthWait, which stores
 * the fragment in mTouchAuthWait for getTouchAuthWait to return.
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
import com.sysavex.motp.ui.view.touchAuthWait.TouchAuthWaitFragment;

/**
 * Callers work with this abstract type, while FragmentTouchAuthWaitBindingImpl supplies
 * setTouchAuthWait and the rebinding logic; the view fields are final and are set once, in the
 * constructor.
 */
public abstract class FragmentTouchAuthWaitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegistDirectly;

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
  public final AppCompatImageView ivNothing;

  /**
   * Typed as a plain View rather than an image view, so only View methods are available on it.
   */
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

  @Bindable
  protected TouchAuthWaitFragment mTouchAuthWait;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields. Each view
   * argument is assigned exactly as given, with no null check.
   */
  protected FragmentTouchAuthWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRegistDirectly, Guideline glIv, Guideline glOtpBg1, Guideline glOtpBg2,
      AppCompatImageView ivBg, AppCompatImageView ivLogo, AppCompatImageView ivNothing,
      View ivOtpBg, ConstraintLayout layoutBg, AppCompatTextView tvAnnounce,
      AppCompatTextView tvCompany, AppCompatTextView tvRegistDirect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegistDirectly = btnRegistDirectly;
    this.glIv = glIv;
    this.glOtpBg1 = glOtpBg1;
    this.glOtpBg2 = glOtpBg2;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivNothing = ivNothing;
    this.ivOtpBg = ivOtpBg;
    this.layoutBg = layoutBg;
    this.tvAnnounce = tvAnnounce;
    this.tvCompany = tvCompany;
    this.tvRegistDirect = tvRegistDirect;
  }

  public abstract void setTouchAuthWait(@Nullable TouchAuthWaitFragment touchAuthWait);

  @Nullable
  public TouchAuthWaitFragment getTouchAuthWait() {
    return mTouchAuthWait;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentTouchAuthWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchAuthWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouchAuthWaitBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_wait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentTouchAuthWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchAuthWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTouchAuthWaitBinding>inflateInternal(inflater, R.layout.fragment_touch_auth_wait, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_touch_auth_wait instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentTouchAuthWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchAuthWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_touch_auth_wait, since that layout id is what
    // ViewDataBinding.bind is given.
    return (FragmentTouchAuthWaitBinding)bind(component, view, R.layout.fragment_touch_auth_wait);
  }
}

/*
 * Gives typed access to the views of the fragment_password_setting layout and stores one bindable
 * PasswordSettingFragment variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_password_setting,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views in the inflated hierarchy and hands them to the protected constructor.
 * That subclass also implements setPasswordSetting, which stores the fragment and schedules a
 * rebind that wires the fragment to the views.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment;

/**
 * Abstract, so inflate and bind return a concrete subclass that the data binding library picks for
 * this layout id.
 */
public abstract class FragmentPasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * A nested binding object for an included layout, not a View, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * The first of six numbered image views; a second group of six follows under the ivPasswordOn
   * prefix.
   */
  @NonNull
  public final AppCompatImageView ivPassword1;

  @NonNull
  public final AppCompatImageView ivPassword2;

  @NonNull
  public final AppCompatImageView ivPassword3;

  @NonNull
  public final AppCompatImageView ivPassword4;

  @NonNull
  public final AppCompatImageView ivPassword5;

  @NonNull
  public final AppCompatImageView ivPassword6;

  @NonNull
  public final AppCompatImageView ivPasswordOn1;

  @NonNull
  public final AppCompatImageView ivPasswordOn2;

  @NonNull
  public final AppCompatImageView ivPasswordOn3;

  @NonNull
  public final AppCompatImageView ivPasswordOn4;

  @NonNull
  public final AppCompatImageView ivPasswordOn5;

  @NonNull
  public final AppCompatImageView ivPasswordOn6;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutPasswordOn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvContext;

  /**
   * Assigned only by the subclass's setPasswordSetting; it stays null until that setter is called.
   */
  @Bindable
  protected PasswordSettingFragment mPasswordSetting;

  /**
   * The view arguments must come in exactly this order, because the subclass passes them by
   * position from its slot array. _localFieldCount tells the base class how many observable
   * children to track.
   */
  protected FragmentPasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDone, AppCompatEditText etOldPassword,
      AppCompatEditText etPassword, LayoutHeaderBinding header, AppCompatImageView ivPassword1,
      AppCompatImageView ivPassword2, AppCompatImageView ivPassword3,
      AppCompatImageView ivPassword4, AppCompatImageView ivPassword5,
      AppCompatImageView ivPassword6, AppCompatImageView ivPasswordOn1,
      AppCompatImageView ivPasswordOn2, AppCompatImageView ivPasswordOn3,
      AppCompatImageView ivPasswordOn4, AppCompatImageView ivPasswordOn5,
      AppCompatImageView ivPasswordOn6, ConstraintLayout layoutPassword,
      ConstraintLayout layoutPasswordOn, ConstraintLayout main, AppCompatTextView tvContext) {
    // The base class must be set up first, since the subclass relies on it once construction is
    // done.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.header = header;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.ivPassword3 = ivPassword3;
    this.ivPassword4 = ivPassword4;
    this.ivPassword5 = ivPassword5;
    this.ivPassword6 = ivPassword6;
    this.ivPasswordOn1 = ivPasswordOn1;
    this.ivPasswordOn2 = ivPasswordOn2;
    this.ivPasswordOn3 = ivPasswordOn3;
    this.ivPasswordOn4 = ivPasswordOn4;
    this.ivPasswordOn5 = ivPasswordOn5;
    this.ivPasswordOn6 = ivPasswordOn6;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordOn = layoutPasswordOn;
    this.main = main;
    this.tvContext = tvContext;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setPasswordSetting(@Nullable PasswordSettingFragment passwordSetting);

  /**
   * Returns null until setPasswordSetting has been called.
   */
  @Nullable
  public PasswordSettingFragment getPasswordSetting() {
    return mPasswordSetting;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below is called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets inflateInternal return the binding that matches this layout, which
   * the type argument then casts.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordSettingBinding>inflateInternal(inflater, R.layout.fragment_password_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so no layout parameters from a parent are applied.
   */
  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordSettingBinding>inflateInternal(inflater, R.layout.fragment_password_setting, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_password_setting hierarchy, or the cast in
   * the overload below cannot hold.
   */
  public static FragmentPasswordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a FragmentPasswordSettingBinding.
    return (FragmentPasswordSettingBinding)bind(component, view, R.layout.fragment_password_setting);
  }
}

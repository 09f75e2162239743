/*
 * Exposes the sliding menu layout's views as final fields and gives static factories that inflate
 * the layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sliding_menu, which returns the
 * concrete subclass that fills these fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in the constructor, and are
 * never reassigned.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

/**
 * Binding for fragment_sliding_menu: the four menu rows, the close icon at the top and the fold
 * strip at the bottom of the menu. It has no variables; SlidingMenuFragment attaches the click
 * listeners itself.
 */
public abstract class FragmentSlidingMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conMymotp;

  @NonNull
  public final ConstraintLayout conMymotpReRegister;

  @NonNull
  public final ConstraintLayout conMymotpRegister;

  @NonNull
  public final ConstraintLayout conMymotpSetting;

  @NonNull
  public final AppCompatImageView glMenuEnd;

  @NonNull
  public final AppCompatImageView imageviewClose;

  /**
   * The subclass passes the views in this parameter order, taken from its bindings array, and
   * passes _localFieldCount as the number of observable fields the binding watches.
   */
  protected FragmentSlidingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conMymotp, ConstraintLayout conMymotpReRegister,
      ConstraintLayout conMymotpRegister, ConstraintLayout conMymotpSetting,
      AppCompatImageView glMenuEnd,
      AppCompatImageView imageviewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conMymotp = conMymotp;
    this.conMymotpReRegister = conMymotpReRegister;
    this.conMymotpRegister = conMymotpRegister;
    this.conMymotpSetting = conMymotpSetting;
    this.glMenuEnd = glMenuEnd;
    this.imageviewClose = imageviewClose;
  }

  @NonNull
  public static FragmentSlidingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies the layout parameters; attachToRoot decides whether the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlidingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlidingMenuBinding>inflateInternal(inflater, R.layout.fragment_sliding_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlidingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlidingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentSlidingMenuBinding>inflateInternal(inflater, R.layout.fragment_sliding_menu, null, false, component);
  }

  public static FragmentSlidingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlidingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sliding_menu inflation.
    return (FragmentSlidingMenuBinding)bind(component, view, R.layout.fragment_sliding_menu);
  }
}

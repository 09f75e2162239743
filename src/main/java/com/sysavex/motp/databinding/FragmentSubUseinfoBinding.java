/*
 * Holds the views of the use-info sub screen and one variable, the SubUseInfoFragment that
 * supplies the section toggles. Callers obtain an instance through the static inflate or bind
 * methods and then hand the fragment to setSubUseInfoFrag. The subclass implements that setter and
 * schedules the rebind that installs the listeners. Until a fragment is set, getSubUseInfoFrag
 * returns null and the views have no click listeners from this binding.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.subUseInfo.SubUseInfoFragment;

/**
 * Binding for fragment_sub_useinfo: two collapsible sections (fee info and password info), each a
 * title row with a toggle button and a text shown or hidden by SubUseInfoFragment.
 */
public abstract class FragmentSubUseinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFeeInfo;

  @NonNull
  public final Button btnPwInfo;

  @NonNull
  public final TextView tvFeeInfo;

  @NonNull
  public final TextView tvPwInfo;

  @Bindable
  protected SubUseInfoFragment mSubUseInfoFrag;

  /**
   * The subclass passes both buttons and both texts in this order, taken from its bindings array.
   */
  protected FragmentSubUseinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFeeInfo, Button btnPwInfo, TextView tvFeeInfo, TextView tvPwInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeeInfo = btnFeeInfo;
    this.btnPwInfo = btnPwInfo;
    this.tvFeeInfo = tvFeeInfo;
    this.tvPwInfo = tvPwInfo;
  }

  /**
   * The implementation stores the fragment and schedules a rebind, so the toggle listeners are
   * taken from SubUseInfoFragment.onClick(0) and onClick(1). Null is allowed.
   */
  public abstract void setSubUseInfoFrag(@Nullable SubUseInfoFragment subUseInfoFrag);

  @Nullable
  public SubUseInfoFragment getSubUseInfoFrag() {
    return mSubUseInfoFrag;
  }

  @NonNull
  public static FragmentSubUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The root provides the layout parameters, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubUseinfoBinding>inflateInternal(inflater, R.layout.fragment_sub_useinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubUseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned without a parent.
    return ViewDataBinding.<FragmentSubUseinfoBinding>inflateInternal(inflater, R.layout.fragment_sub_useinfo, null, false, component);
  }

  public static FragmentSubUseinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubUseinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sub_useinfo inflation.
    return (FragmentSubUseinfoBinding)bind(component, view, R.layout.fragment_sub_useinfo);
  }
}

/*
 * Declares the binding type for the fragment_goods_info layout. It has no view fields of its own;
 * it holds only a bindable GoodsInfoFragment and its getter, and leaves the setter to
 * FragmentGoodsInfoBindingImpl. The static inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated variants, which hand the layout resource id to
 * ViewDataBinding.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.setting.goodsinfo.GoodsInfoFragment;

public abstract class FragmentGoodsInfoBinding extends ViewDataBinding {
  /**
   * Stores the fragment for this binding. It is written by the subclass setter and is null until
   * one is set.
   */
  @Bindable
  protected GoodsInfoFragment mGoodsInfoFrag;

  /**
   * No view references are stored, because the layout exposes none through this type.
   */
  protected FragmentGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGoodsInfoFrag(@Nullable GoodsInfoFragment goodsInfoFrag);

  @Nullable
  public GoodsInfoFragment getGoodsInfoFrag() {
    return mGoodsInfoFrag;
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsInfoBinding>inflateInternal(inflater, R.layout.fragment_goods_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent and no layout parameters from
    // one.
    return ViewDataBinding.<FragmentGoodsInfoBinding>inflateInternal(inflater, R.layout.fragment_goods_info, null, false, component);
  }

  public static FragmentGoodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that was inflated elsewhere; the layout id selects the binding class to
    // create.
    return (FragmentGoodsInfoBinding)bind(component, view, R.layout.fragment_goods_info);
  }
}

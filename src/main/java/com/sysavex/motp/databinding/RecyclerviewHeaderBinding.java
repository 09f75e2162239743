/*
 * Data binding base for the recyclerview_header layout, holding nothing beyond the root that
 * ViewDataBinding keeps. Its factories either inflate the layout or wrap a view already inflated
 * from it. Each path passes R.layout.recyclerview_header to ViewDataBinding, which creates
 * RecyclerviewHeaderBindingImpl.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

/**
 * Binding for recyclerview_header. Only the data binder mapper refers to it; it exposes no views
 * and no variables.
 */
public abstract class RecyclerviewHeaderBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount through; the subclass gives 0 because nothing is observed.
   */
  protected RecyclerviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<RecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.recyclerview_header, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.recyclerview_header, null, false, component);
  }

  /**
   * The view must be the root of a recyclerview_header layout, because the result is cast to this
   * type.
   */
  public static RecyclerviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewHeaderBinding)bind(component, view, R.layout.recyclerview_header);
  }
}

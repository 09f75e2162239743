/*
 * Declares the binding type for the fragment_cs layout, exposing its two text views and a bindable
 * CsFragment. The setter is left abstract so that FragmentCsBindingImpl can record the change and
 * schedule a rebind. The static inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated variants, which hand the layout resource to ViewDataBinding.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.cs.CsFragment;

public abstract class FragmentCsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCsPhone;

  @NonNull
  public final TextView tvCsWeb;

  /**
   * Holds the fragment that the layout's expressions refer to. Subclasses write it in setCsFrag,
   * and it may be null.
   */
  @Bindable
  protected CsFragment mCsFrag;

  /**
   * Both text views are stored once at construction and are never reassigned.
   */
  protected FragmentCsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCsPhone, TextView tvCsWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCsPhone = tvCsPhone;
    this.tvCsWeb = tvCsWeb;
  }

  /**
   * Implementations decide whether to mark the binding dirty and request a rebind when the value
   * changes.
   */
  public abstract void setCsFrag(@Nullable CsFragment csFrag);

  @Nullable
  public CsFragment getCsFrag() {
    return mCsFrag;
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCsBinding>inflateInternal(inflater, R.layout.fragment_cs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any view.
    return ViewDataBinding.<FragmentCsBinding>inflateInternal(inflater, R.layout.fragment_cs, null, false, component);
  }

  public static FragmentCsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCsBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that is already inflated from fragment_cs; the layout id selects the
    // generated binding class.
    return (FragmentCsBinding)bind(component, view, R.layout.fragment_cs);
  }
}

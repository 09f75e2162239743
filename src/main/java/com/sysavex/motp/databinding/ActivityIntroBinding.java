/*
 * Abstract binding type for the splash layout. Every static inflate and bind factory ends in a
 * ViewDataBinding call keyed by R.layout.activity_intro, and the object returned is a subclass
 * such as ActivityIntroBindingImpl. The overloads without a component supply DataBindingUtil's
 * default component to the deprecated overloads.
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
 * Binding for activity_intro, the splash screen. IntroActivity only sets it as content view, so it
 * exposes no views and no variables.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the subclass tracks;
   * ActivityIntroBindingImpl passes 0 because nothing in this layout is observed.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view only takes layout parameters from root and is not
    // added to it; the one-argument form below passes a null root and false.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Callers pass the root view of an inflated activity_intro, since the lookup is keyed by that
    // layout id and its result is cast to this type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}

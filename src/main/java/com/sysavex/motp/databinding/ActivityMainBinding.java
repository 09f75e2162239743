/*
 * Abstract binding type for the main screen, holding view references that are set once in the
 * constructor and never reassigned. Two of them are nested bindings for included layouts, so their
 * inner views are reached through those objects rather than from here. The static factories
 * inflate or bind R.layout.activity_main, using DataBindingUtil's default component unless one is
 * given.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sysavex.motp.R;

/**
 * Binding for activity_main: the sliding panel root, the included header and content container,
 * the floating button and the dimming view shown while the menu is open. It has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Nested binding for the included content_main layout; ActivityMainBindingImpl invalidates it,
   * checks it for pending work and runs its pass together with its own.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Nested binding for the included layout_header, handled the same way as contentMain and always
   * one step before it.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * A plain View rather than a widget type; ActivityMainBindingImpl finds it by its trans_view id,
   * not by a binding tag.
   */
  @NonNull
  public final View transView;

  /**
   * The subclass passes slots from its bindings array in this parameter order (3, 4, 2, 0, 5), so
   * reordering the parameters means reordering those casts too.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding contentMain, FloatingActionButton fab, LayoutHeaderBinding header,
      SlidingUpPanelLayout slidingLayout, View transView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.fab = fab;
    this.header = header;
    this.slidingLayout = slidingLayout;
    this.transView = transView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

/*
 * Holds typed references to the eight views of the menu bar layout and offers static factories
 * that either inflate R.layout.layout_menu or attach to a view already inflated from it. The
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to the data binding
 * runtime. That runtime creates the concrete subclass, which passes the located views into the
 * protected constructor, so the public fields are set once and never change.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

public abstract class LayoutMenuBinding extends ViewDataBinding {
  public final AppCompatImageButton btnBack;

  public final AppCompatImageButton btnEdit;

  public final AppCompatImageButton btnMenu;

  public final AppCompatImageButton btnQr;

  public final AppCompatImageButton btnRefresh;

  public final AppCompatImageView ivTitle;

  public final AppCompatTextView tvEditDone;

  public final AppCompatTextView tvTitle;

  /**
   * The view arguments arrive already located and cast by the subclass, and _localFieldCount goes
   * unchanged to ViewDataBinding, which uses it for the number of observable fields it tracks.
   */
  protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnEdit, AppCompatImageButton btnMenu,
      AppCompatImageButton btnQr, AppCompatImageButton btnRefresh, AppCompatImageView ivTitle,
      AppCompatTextView tvEditDone, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnMenu = btnMenu;
    this.btnQr = btnQr;
    this.btnRefresh = btnRefresh;
    this.ivTitle = ivTitle;
    this.tvEditDone = tvEditDone;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards the default component to the four-argument overload. When attachToRoot is true, the
   * inflated view is added to root.
   */
  public static LayoutMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself; layout params that a parent would supply are not applied to the root.
   */
  public static LayoutMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, null, false, component);
  }

  /**
   * Meant for a view inflated from layout_menu; the layout id is passed so the runtime can pair
   * the view with this binding type, and the result is cast to it.
   */
  public static LayoutMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuBinding bind(View view, Object component) {
    return (LayoutMenuBinding)bind(component, view, R.layout.layout_menu);
  }
}

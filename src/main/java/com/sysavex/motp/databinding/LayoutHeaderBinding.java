/*
 * Gives typed access to the layout_header views: five image buttons, a title image, the header
 * ConstraintLayout and two text views, with no bindable variable. The protected constructor stores
 * the views that LayoutHeaderBindingImpl hands in. The static inflate and bind overloads resolve
 * to ViewDataBinding with R.layout.layout_header, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;

/**
 * There is no variable and no abstract setter, so the subclass only has to supply the views.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnEdit;

  @NonNull
  public final AppCompatImageButton btnMenu;

  @NonNull
  public final AppCompatImageButton btnQr;

  @NonNull
  public final AppCompatImageButton btnRefresh;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * This is the inner ConstraintLayout from slot 1, not the root view, which the subclass keeps
   * privately.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final AppCompatTextView tvEditDone;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view is assigned as given, without a null check; the subclass passes 0 for
   * _localFieldCount.
   */
  protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnEdit, AppCompatImageButton btnMenu,
      AppCompatImageButton btnQr, AppCompatImageButton btnRefresh, AppCompatImageView ivTitle,
      ConstraintLayout layoutHeader, AppCompatTextView tvEditDone, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnMenu = btnMenu;
    this.btnQr = btnQr;
    this.btnRefresh = btnRefresh;
    this.ivTitle = ivTitle;
    this.layoutHeader = layoutHeader;
    this.tvEditDone = tvEditDone;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, null, false, component);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_header, the layout id given to
    // ViewDataBinding.bind.
    return (LayoutHeaderBinding)bind(component, view, R.layout.layout_header);
  }
}

/*
 * Declares the binding type for the fragment_notice layout, exposing its WebView and a bindable
 * NoticeFragment. The setter is abstract and is implemented in FragmentNoticeBindingImpl. The
 * static inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * variants, which give ViewDataBinding the layout resource id so it can construct the generated
 * binding.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.notice.NoticeFragment;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Holds the fragment assigned to this binding. It is set only through the subclass setter and
   * may be null.
   */
  @Bindable
  protected NoticeFragment mNoticeFrag;

  /**
   * The WebView reference is fixed at construction and is never reassigned.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setNoticeFrag(@Nullable NoticeFragment noticeFrag);

  @Nullable
  public NoticeFragment getNoticeFrag() {
    return mNoticeFrag;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to work out layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated WebView detached.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to create for a view that is already
    // inflated.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}

/*
 * Exposes the fragment_useinfo layout as four Button fields and four LinearLayout fields, plus one
 * bindable UseInfoFragment variable. The protected constructor stores the views the subclass
 * passes in. FragmentUseinfoBindingImpl implements setUseInfoFrag, and getUseInfoFrag returns
 * whatever is stored in mUseInfoFrag. The static inflate and bind overloads that take no component
 * call the deprecated overloads with DataBindingUtil.getDefaultComponent(), and those pass
 * R.layout.fragment_useinfo to ViewDataBinding.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.UseInfoFragment;

public abstract class FragmentUseinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCs;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnNotice;

  @NonNull
  public final Button btnUseInfo;

  @NonNull
  public final LinearLayout linCs;

  @NonNull
  public final LinearLayout linFaq;

  @NonNull
  public final LinearLayout linNotice;

  @NonNull
  public final LinearLayout linUseInfo;

  /**
   * Null until setUseInfoFrag is called; the subclass reads it to obtain the row click listeners.
   */
  @Bindable
  protected UseInfoFragment mUseInfoFrag;

  /**
   * The view arguments are stored as given, in parameter order, and the subclass passes 0 for
   * _localFieldCount.
   */
  protected FragmentUseinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCs, Button btnFaq, Button btnNotice, Button btnUseInfo, LinearLayout linCs,
      LinearLayout linFaq, LinearLayout linNotice, LinearLayout linUseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCs = btnCs;
    this.btnFaq = btnFaq;
    this.btnNotice = btnNotice;
    this.btnUseInfo = btnUseInfo;
    this.linCs = linCs;
    this.linFaq = linFaq;
    this.linNotice = linNotice;
    this.linUseInfo = linUseInfo;
  }

  public abstract void setUseInfoFrag(@Nullable UseInfoFragment useInfoFrag);

  @Nullable
  public UseInfoFragment getUseInfoFrag() {
    return mUseInfoFrag;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUseinfoBinding>inflateInternal(inflater, R.layout.fragment_useinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentUseinfoBinding>inflateInternal(inflater, R.layout.fragment_useinfo, null, false, component);
  }

  @NonNull
  public static FragmentUseinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and the fragment_useinfo layout
    // id.
    return (FragmentUseinfoBinding)bind(component, view, R.layout.fragment_useinfo);
  }
}

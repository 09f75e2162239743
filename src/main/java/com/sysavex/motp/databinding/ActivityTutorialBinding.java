/*
 * Abstract binding type for the tutorial screen with sixteen view references, each assigned once
 * in the constructor, and one bindable field holding the TutorialActivity. setTutorial is left to
 * the subclass, while getTutorial only reads the stored field. The static factories inflate or
 * bind R.layout.activity_tutorial and supply DataBindingUtil's default component when none is
 * passed.
 */
package com.sysavex.motp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.front.tutorial.TutorialActivity;

/**
 * Binding for activity_tutorial: the background pager, the sliding tutorial images, the texts, the
 * page indicator and the start button, plus the TutorialActivity that receives the button click.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatImageView ivIndicator1;

  @NonNull
  public final AppCompatImageView ivIndicator2;

  @NonNull
  public final AppCompatImageView ivIndicator3;

  @NonNull
  public final AppCompatImageView ivIndicator4;

  @NonNull
  public final AppCompatImageView ivIndicatorOn;

  @NonNull
  public final AppCompatImageView ivTutorialNext;

  @NonNull
  public final AppCompatImageView ivTutorialPre;

  @NonNull
  public final ConstraintLayout layoutIndicator;

  @NonNull
  public final ConstraintLayout layoutTutorial;

  @NonNull
  public final ConstraintLayout layoutTutorialContent;

  @NonNull
  public final ConstraintLayout layoutTutorialImg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSubContent;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final ViewPager vpBg;

  @Bindable
  protected TutorialActivity mTutorial;

  /**
   * The view arguments come in alphabetical order of their field names, not layout order; a
   * subclass must pass its array slots in exactly this sequence or the fields get the wrong views.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStart, AppCompatImageView ivIndicator1, AppCompatImageView ivIndicator2,
      AppCompatImageView ivIndicator3, AppCompatImageView ivIndicator4,
      AppCompatImageView ivIndicatorOn, AppCompatImageView ivTutorialNext,
      AppCompatImageView ivTutorialPre, ConstraintLayout layoutIndicator,
      ConstraintLayout layoutTutorial, ConstraintLayout layoutTutorialContent,
      ConstraintLayout layoutTutorialImg, AppCompatTextView tvContent,
      AppCompatTextView tvSubContent, TextView tvTest, ViewPager vpBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivIndicator4 = ivIndicator4;
    this.ivIndicatorOn = ivIndicatorOn;
    this.ivTutorialNext = ivTutorialNext;
    this.ivTutorialPre = ivTutorialPre;
    this.layoutIndicator = layoutIndicator;
    this.layoutTutorial = layoutTutorial;
    this.layoutTutorialContent = layoutTutorialContent;
    this.layoutTutorialImg = layoutTutorialImg;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvTest = tvTest;
    this.vpBg = vpBg;
  }

  /**
   * Left to the subclass, which owns the dirty flags; getTutorial below reads the field directly
   * and so returns null until a tutorial has been set.
   */
  public abstract void setTutorial(@Nullable TutorialActivity tutorial);

  @Nullable
  public TutorialActivity getTutorial() {
    return mTutorial;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload, which
    // is where the layout id is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without layout parameters
    // from a parent and is not attached anywhere.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of an inflated activity_tutorial, because the lookup uses that
    // layout id and its result is cast to this type.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}

/*
 * Declares typed fields for the activity_video_consultation_list layout: a title bar, a
 * SlidingTabLayout and a ViewPager. Each inflate overload reaches inflateInternal with this layout
 * id, and each bind overload reaches the base class bind. The deprecated overloads take an
 * explicit component; the others pass DataBindingUtil's default.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;
import com.fenrivan.message.widget.SlidingTabLayout;

public abstract class ActivityVideoConsultationListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout mSlidingTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Fields are final and assigned only here, so subclasses must supply every view when
   * constructing.
   */
  protected ActivityVideoConsultationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout mSlidingTabLayout, TitleBar mTitleBar,
      ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false still provides layout params; attachToRoot true also adds the
    // new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoConsultationListBinding>inflateInternal(inflater, R.layout.activity_video_consultation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityVideoConsultationListBinding>inflateInternal(inflater, R.layout.activity_video_consultation_list, null, false, component);
  }

  public static ActivityVideoConsultationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoConsultationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, which assumes view came from
    // activity_video_consultation_list.
    return (ActivityVideoConsultationListBinding)bind(component, view, R.layout.activity_video_consultation_list);
  }
}

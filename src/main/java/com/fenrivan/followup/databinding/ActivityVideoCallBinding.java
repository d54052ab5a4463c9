/*
 * Declares typed fields for the activity_video_call layout: four ImageViews, four TextViews and a
 * TRTCVideoLayoutManager container, all final and set once through the constructor. Static inflate
 * overloads build the layout through inflateInternal, and static bind overloads attach to a view
 * that is already inflated. In both paths the binding component is DataBindingUtil's default
 * unless a deprecated overload supplies one.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.call.TRTCVideoLayoutManager;

/**
 * 视频聊天
 */
public abstract class ActivityVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvHoldingTime;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TRTCVideoLayoutManager videoLayoutManager;

  /**
   * Parameters are in alphabetical order by field name, so subclasses must map their view slots to
   * this order.
   */
  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHangUp, ImageView ivHide, ImageView ivMute, ImageView ivSwitchCamera,
      TextView tvHangUp, TextView tvHoldingTime, TextView tvMute, TextView tvSwitchCamera,
      TRTCVideoLayoutManager videoLayoutManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHangUp = ivHangUp;
    this.ivHide = ivHide;
    this.ivMute = ivMute;
    this.ivSwitchCamera = ivSwitchCamera;
    this.tvHangUp = tvHangUp;
    this.tvHoldingTime = tvHoldingTime;
    this.tvMute = tvMute;
    this.tvSwitchCamera = tvSwitchCamera;
    this.videoLayoutManager = videoLayoutManager;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form with the default component, so callers of the
    // non-deprecated overloads never choose a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_call under root and returns the binding
    // typed as this class.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent: the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, null, false, component);
  }

  public static ActivityVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup by layout id; the cast assumes view was inflated from
    // activity_video_call.
    return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
  }
}

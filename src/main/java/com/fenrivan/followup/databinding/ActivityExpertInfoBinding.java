/*
 * Declares the typed view fields of the expert info screen and the static factories that build or
 * attach a binding for R.layout.activity_expert_info. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind in ViewDataBinding.bind. The overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view
 * and hands it to the protected constructor, which only stores it, so the fields are fixed once
 * the binding is built.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class ActivityExpertInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A nested binding for the included header rather than a view; ActivityExpertInfoBindingImpl
   * passes null here when slot 1 of its bindings array is empty.
   */
  @NonNull
  public final DhccHeadWhiteBinding rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvGoodAtLabel;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvVoiceCall;

  /**
   * Typed as a plain View, so callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View viewIsOnline;

  /**
   * _localFieldCount is how many observable fields the base class tracks;
   * ActivityExpertInfoBindingImpl passes 0.
   */
  protected ActivityExpertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDoctorAvatar, LinearLayout llBottom, DhccHeadWhiteBinding rlTitle,
      RelativeLayout rlTop, TextView tvDesc, TextView tvDescLabel, TextView tvDoctorDepartment,
      TextView tvDoctorName, TextView tvDoctorTitle, TextView tvGoodAt, TextView tvGoodAtLabel,
      TextView tvHospitalName, TextView tvSendMsg, TextView tvSpace, TextView tvVideoCall,
      TextView tvVoiceCall, View viewIsOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.llBottom = llBottom;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvDesc = tvDesc;
    this.tvDescLabel = tvDescLabel;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvGoodAt = tvGoodAt;
    this.tvGoodAtLabel = tvGoodAtLabel;
    this.tvHospitalName = tvHospitalName;
    this.tvSendMsg = tvSendMsg;
    this.tvSpace = tvSpace;
    this.tvVideoCall = tvVideoCall;
    this.tvVoiceCall = tvVoiceCall;
    this.viewIsOnline = viewIsOnline;
  }

  @NonNull
  public static ActivityExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root, if given, only
    // shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given and may be null.
    return ViewDataBinding.<ActivityExpertInfoBinding>inflateInternal(inflater, R.layout.activity_expert_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root are not applied against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpertInfoBinding>inflateInternal(inflater, R.layout.activity_expert_info, null, false, component);
  }

  public static ActivityExpertInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpertInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_expert_info, so that the base bind
    // yields this binding type.
    return (ActivityExpertInfoBinding)bind(component, view, R.layout.activity_expert_info);
  }
}

/*
 * Exposes ten views of activity_phone_consult_detail as final fields of an abstract data binding:
 * one ImageView, one LinearLayout and eight TextViews. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_phone_consult_detail, and every bind
 * overload reaches ViewDataBinding.bind with that id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. The concrete subclass these calls produce
 * hands its views to the protected constructor.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

/**
 * Base type with the views of activity_phone_consult_detail. Instances come from inflate or bind, and the
 * concrete subclass fills the fields.
 */
public abstract class ActivityPhoneConsultDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCall;

  @NonNull
  public final android.widget.LinearLayout llPhotos;

  @NonNull
  public final android.widget.TextView tvAge;

  @NonNull
  public final android.widget.TextView tvCosts;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSex;

  @NonNull
  public final android.widget.TextView tvStatus;

  protected ActivityPhoneConsultDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCall, android.widget.LinearLayout llPhotos, android.widget.TextView tvAge, android.widget.TextView tvCosts, android.widget.TextView tvCreateTime, android.widget.TextView tvDate, android.widget.TextView tvDesc, android.widget.TextView tvName, android.widget.TextView tvSex, android.widget.TextView tvStatus) {
    // The parent takes the root and the number of observed local fields. The fields below are set
    // afterwards and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.llPhotos = llPhotos;
    this.tvAge = tvAge;
    this.tvCosts = tvCosts;
    this.tvCreateTime = tvCreateTime;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityPhoneConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to inflation together with the layout id. The
    // non-deprecated three-argument form calls this deprecated overload.
    return ViewDataBinding.<ActivityPhoneConsultDetailBinding>inflateInternal(inflater, R.layout.activity_phone_consult_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityPhoneConsultDetailBinding>inflateInternal(inflater, R.layout.activity_phone_consult_detail, null, false, component);
  }

  public static ActivityPhoneConsultDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneConsultDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns ViewDataBinding, so the cast narrows it to this type.
    return (ActivityPhoneConsultDetailBinding)bind(component, view, R.layout.activity_phone_consult_detail);
  }
}

/*
 * Holds typed references to the views of activity_edit_personal_info: a circular avatar image,
 * container layouts and text views. It also offers static factories that inflate that layout or
 * wrap a view already showing it. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the overload that takes one, which passes the layout id to
 * ViewDataBinding. The class sets no values itself; callers read and change the views through
 * these fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;

public abstract class ActivityEditPersonalInfoBinding extends ViewDataBinding {
  /**
   * Typed as the app's CircleImageView widget, so the view at this id must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView ivHeadPerson;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llClassB;

  @NonNull
  public final LinearLayout llDoctorCertificate;

  @NonNull
  public final LinearLayout llGoodAt;

  @NonNull
  public final LinearLayout llHospital;

  @NonNull
  public final LinearLayout llIDNumber;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPersonMessage;

  /**
   * Declared as RelativeLayout despite the ll prefix its LinearLayout neighbours use, so code that
   * treats it as a LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llPersonName;

  @NonNull
  public final LinearLayout llSimpleIntroduce;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWorkNumber;

  @NonNull
  public final TextView tvClassB;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIDNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSimpleIntroduce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkNumber;

  /**
   * Views arrive positionally in the declared field order; llPersonName is the only
   * RelativeLayout, but the LinearLayout and TextView runs can be swapped without a compile error
   * and would silently bind the wrong views.
   */
  protected ActivityEditPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHeadPerson, LinearLayout llCertificate,
      LinearLayout llClassB, LinearLayout llDoctorCertificate, LinearLayout llGoodAt,
      LinearLayout llHospital, LinearLayout llIDNumber, LinearLayout llName,
      LinearLayout llPersonMessage, RelativeLayout llPersonName, LinearLayout llSimpleIntroduce,
      LinearLayout llTitle, LinearLayout llWorkNumber, TextView tvClassB, TextView tvGoodAt,
      TextView tvHospital, TextView tvIDNumber, TextView tvName, TextView tvPersonName,
      TextView tvPhoneNumber, TextView tvSimpleIntroduce, TextView tvTitle, TextView tvWorkNumber) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPerson = ivHeadPerson;
    this.llCertificate = llCertificate;
    this.llClassB = llClassB;
    this.llDoctorCertificate = llDoctorCertificate;
    this.llGoodAt = llGoodAt;
    this.llHospital = llHospital;
    this.llIDNumber = llIDNumber;
    this.llName = llName;
    this.llPersonMessage = llPersonMessage;
    this.llPersonName = llPersonName;
    this.llSimpleIntroduce = llSimpleIntroduce;
    this.llTitle = llTitle;
    this.llWorkNumber = llWorkNumber;
    this.tvClassB = tvClassB;
    this.tvGoodAt = tvGoodAt;
    this.tvHospital = tvHospital;
    this.tvIDNumber = tvIDNumber;
    this.tvName = tvName;
    this.tvPersonName = tvPersonName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSimpleIntroduce = tvSimpleIntroduce;
    this.tvTitle = tvTitle;
    this.tvWorkNumber = tvWorkNumber;
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the concrete binding are left to ViewDataBinding, keyed by this
    // layout's resource id.
    return ViewDataBinding.<ActivityEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_edit_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<ActivityEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_edit_personal_info, null, false, component);
  }

  public static ActivityEditPersonalInfoBinding bind(@NonNull View view) {
    // Wraps a view that already shows this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view passed is the root of activity_edit_personal_info.
    return (ActivityEditPersonalInfoBinding)bind(component, view, R.layout.activity_edit_personal_info);
  }
}

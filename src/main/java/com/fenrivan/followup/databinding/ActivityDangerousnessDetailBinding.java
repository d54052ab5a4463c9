/*
 * Declares the typed view fields for the dangerousness detail layout on the data binding runtime,
 * leaving the wiring to a subclass. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the runtime builds the concrete binding. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The public
 * fields are set once in the constructor and never reassigned.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class ActivityDangerousnessDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoRead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDoctorLab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRegNumber;

  @NonNull
  public final TextView tvReprtInfor;

  @NonNull
  public final TextView tvSex;

  /**
   * Protected, so only a subclass creates instances. _localFieldCount goes straight to the base
   * class as the number of observable fields the subclass tracks; the subclass shown passes zero.
   */
  protected ActivityDangerousnessDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoRead, TextView tvAge, TextView tvDepartment,
      TextView tvDoctor, TextView tvDoctorLab, TextView tvName, TextView tvPhone,
      TextView tvProject, TextView tvRegNumber, TextView tvReprtInfor, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoRead = llNoRead;
    this.tvAge = tvAge;
    this.tvDepartment = tvDepartment;
    this.tvDoctor = tvDoctor;
    this.tvDoctorLab = tvDoctorLab;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProject = tvProject;
    this.tvRegNumber = tvRegNumber;
    this.tvReprtInfor = tvReprtInfor;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivityDangerousnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDangerousnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is typed to this class through the explicit type argument.
    // That holds only when the runtime maps this layout id to a subclass of it.
    return ViewDataBinding.<ActivityDangerousnessDetailBinding>inflateInternal(inflater, R.layout.activity_dangerousness_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDangerousnessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDangerousnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDangerousnessDetailBinding>inflateInternal(inflater, R.layout.activity_dangerousness_detail, null, false, component);
  }

  @NonNull
  public static ActivityDangerousnessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDangerousnessDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast has the same requirement as inflate: the binding the runtime returns for this
    // layout id must be a subclass of this class, or a ClassCastException follows.
    return (ActivityDangerousnessDetailBinding)bind(component, view, R.layout.activity_dangerousness_detail);
  }
}

/*
 * Declares typed view references for the dialog_home_topic layout: three groups named Title,
 * DossierType and DoctorName, each made of a ConstraintLayout, a CheckBox, two TextViews and a
 * RecyclerView, plus cancel, ok, create-group and no-data text views. It extends ViewDataBinding
 * and is abstract, so the fields are filled by a subclass through the protected constructor. The
 * inflate and bind methods delegate to ViewDataBinding with the fixed layout ID and cast the
 * result to this type. The overloads without a component argument pass DataBindingUtil's default
 * component, so every path runs through one of the deprecated Object-typed overloads.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;

public abstract class DialogHomeTopicBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAllDoctorName;

  @NonNull
  public final CheckBox cbCheckAllDossierType;

  @NonNull
  public final CheckBox cbCheckAllTitle;

  @NonNull
  public final ConstraintLayout clDoctorName;

  @NonNull
  public final ConstraintLayout clDossierType;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvDoctorName;

  @NonNull
  public final RecyclerView rvDossierType;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDossierNumDoctor;

  @NonNull
  public final TextView tvDossierNumTitle;

  @NonNull
  public final TextView tvDossierNumType;

  @NonNull
  public final TextView tvDossierType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses supply the views they mapped from the layout; the first three
   * arguments go to ViewDataBinding and the rest are stored as given.
   */
  protected DialogHomeTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAllDoctorName, CheckBox cbCheckAllDossierType, CheckBox cbCheckAllTitle,
      ConstraintLayout clDoctorName, ConstraintLayout clDossierType, ConstraintLayout clTitle,
      RecyclerView rvDoctorName, RecyclerView rvDossierType, RecyclerView rvTitle,
      TextView tvCancel, TextView tvCreateGroup, TextView tvDoctorName,
      TextView tvDossierNumDoctor, TextView tvDossierNumTitle, TextView tvDossierNumType,
      TextView tvDossierType, TextView tvNoData, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAllDoctorName = cbCheckAllDoctorName;
    this.cbCheckAllDossierType = cbCheckAllDossierType;
    this.cbCheckAllTitle = cbCheckAllTitle;
    this.clDoctorName = clDoctorName;
    this.clDossierType = clDossierType;
    this.clTitle = clTitle;
    this.rvDoctorName = rvDoctorName;
    this.rvDossierType = rvDossierType;
    this.rvTitle = rvTitle;
    this.tvCancel = tvCancel;
    this.tvCreateGroup = tvCreateGroup;
    this.tvDoctorName = tvDoctorName;
    this.tvDossierNumDoctor = tvDossierNumDoctor;
    this.tvDossierNumTitle = tvDossierNumTitle;
    this.tvDossierNumType = tvDossierNumType;
    this.tvDossierType = tvDossierType;
    this.tvNoData = tvNoData;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set as the default applies to
    // inflations that don't pass their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so this overload always inflates dialog_home_topic; root and
    // attachToRoot are passed straight to ViewDataBinding rather than being handled here.
    return ViewDataBinding.<DialogHomeTopicBinding>inflateInternal(inflater, R.layout.dialog_home_topic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTopicBinding>inflateInternal(inflater, R.layout.dialog_home_topic, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static DialogHomeTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogHomeTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for the view; the cast is needed
    // because the base method returns a general ViewDataBinding.
    return (DialogHomeTopicBinding)bind(component, view, R.layout.dialog_home_topic);
  }
}

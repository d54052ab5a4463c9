/*
 * Holds typed references to the views of the activity_emr_edit layout, together with one bindable
 * variable, mEmr of type EMR, and provides static ways to inflate or bind that layout. The
 * protected constructor passes the component, root and local field count to ViewDataBinding and
 * stores each view, leaving mEmr null. A subclass must implement setEmr; getEmr just returns mEmr,
 * so it stays null until subclass code assigns it. The factory overloads follow the same pattern
 * as other bindings: defaults come from DataBindingUtil.getDefaultComponent(), and the deprecated
 * forms call inflateInternal or the inherited bind with R.layout.activity_emr_edit.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.prescribe.EMR;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityEmrEditBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; only mEmr can change afterward.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final View lineDiagnosel;

  @NonNull
  public final View lineMedical;

  @NonNull
  public final LinearLayout llPrescribe;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDiagnose;

  @NonNull
  public final RecyclerView rvMedical;

  @NonNull
  public final TextView tvAddDiagnose;

  @NonNull
  public final TextView tvAddMedical;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGetSign;

  @NonNull
  public final TextView tvHealingDate;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EMR mEmr;

  /**
   * Views map to fields by position; lineDiagnosel and lineMedical are plain View, and neighbours
   * of the same type, such as the two RecyclerViews, could be swapped without a compile error.
   */
  protected ActivityEmrEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clSign, ImageView ivSign, View lineDiagnosel,
      View lineMedical, LinearLayout llPrescribe, TitleBar mTitleBar,
      NestedScrollView nestedScrollView, RecyclerView rvDiagnose, RecyclerView rvMedical,
      TextView tvAddDiagnose, TextView tvAddMedical, TextView tvAge, TextView tvDepartment,
      TextView tvDiagnose, TextView tvGender, TextView tvGetSign, TextView tvHealingDate,
      TextView tvIdCardNumber, TextView tvName, TextView tvSign, TextView tvSignLabel,
      TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clSign = clSign;
    this.ivSign = ivSign;
    this.lineDiagnosel = lineDiagnosel;
    this.lineMedical = lineMedical;
    this.llPrescribe = llPrescribe;
    this.mTitleBar = mTitleBar;
    this.nestedScrollView = nestedScrollView;
    this.rvDiagnose = rvDiagnose;
    this.rvMedical = rvMedical;
    this.tvAddDiagnose = tvAddDiagnose;
    this.tvAddMedical = tvAddMedical;
    this.tvAge = tvAge;
    this.tvDepartment = tvDepartment;
    this.tvDiagnose = tvDiagnose;
    this.tvGender = tvGender;
    this.tvGetSign = tvGetSign;
    this.tvHealingDate = tvHealingDate;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSignLabel = tvSignLabel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which decides how the new value reaches mEmr and the views; null
   * is allowed.
   */
  public abstract void setEmr(@Nullable EMR emr);

  /**
   * Returns the last value held in mEmr, or null when none has been set.
   */
  @Nullable
  public EMR getEmr() {
    return mEmr;
  }

  @NonNull
  public static ActivityEmrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEmrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view tree that is not attached to anything,
    // which the caller must attach, for instance with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityEmrEditBinding>inflateInternal(inflater, R.layout.activity_emr_edit, null, false, component);
  }

  /**
   * Here root is non-null, unlike the deprecated form, and attachToRoot decides whether the layout
   * is added to it.
   */
  @NonNull
  public static ActivityEmrEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEmrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmrEditBinding>inflateInternal(inflater, R.layout.activity_emr_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmrEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEmrEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityEmrEditBinding)bind(component, view, R.layout.activity_emr_edit);
  }
}

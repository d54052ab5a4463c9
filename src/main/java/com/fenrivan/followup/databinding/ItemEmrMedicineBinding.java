/*
 * Declares typed handles for the views of the medicine row layout and the static entry points that
 * create or attach a binding for it. Each inflate variant ends in inflateInternal with
 * item_emr_medicine, and each bind variant binds an existing view against that layout id. Both
 * kinds pass a binding component, which falls back to DataBindingUtil's default. The Med being
 * shown is held in mItem, and a subclass implements setItem so that assigning an item schedules a
 * view refresh.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.prescribe.Med;
import com.fenrivan.library.widget.MediumBoldTextView;

/**
 * Every view field is final and set once in the constructor, so a subclass must pass every view it
 * found in the inflated layout in a single call.
 */
public abstract class ItemEmrMedicineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Group groupExtra;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvExtraLabel;

  @NonNull
  public final MediumBoldTextView tvMedName;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvSpecLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsageDosage;

  @NonNull
  public final TextView tvUsageFrequency;

  @NonNull
  public final TextView tvUsageLabel;

  @NonNull
  public final TextView tvUsageWay;

  @Bindable
  protected Med mItem;

  protected ItemEmrMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, Group groupExtra, ImageView ivDot1, ImageView ivDot2,
      ImageView ivDot3, View lineBottom, TextView tvCount, TextView tvDate, TextView tvExtra,
      TextView tvExtraLabel, MediumBoldTextView tvMedName, TextView tvSequence,
      TextView tvSpecLabel, TextView tvStatus, TextView tvUsageDosage, TextView tvUsageFrequency,
      TextView tvUsageLabel, TextView tvUsageWay) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.groupExtra = groupExtra;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.lineBottom = lineBottom;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvExtra = tvExtra;
    this.tvExtraLabel = tvExtraLabel;
    this.tvMedName = tvMedName;
    this.tvSequence = tvSequence;
    this.tvSpecLabel = tvSpecLabel;
    this.tvStatus = tvStatus;
    this.tvUsageDosage = tvUsageDosage;
    this.tvUsageFrequency = tvUsageFrequency;
    this.tvUsageLabel = tvUsageLabel;
    this.tvUsageWay = tvUsageWay;
  }

  public Med getItem() {
    return mItem;
  }

  /**
   * The implementation stores the item, raises its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable Med Item);

  @NonNull
  public static ItemEmrMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies the layout
    // params, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmrMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmrMedicineBinding>inflateInternal(inflater, R.layout.item_emr_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmrMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attach set to false, so the row starts detached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmrMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmrMedicineBinding>inflateInternal(inflater, R.layout.item_emr_medicine, null, false, component);
  }

  public static ItemEmrMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmrMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id; the view must come from
    // item_emr_medicine for the cast to hold.
    return (ItemEmrMedicineBinding)bind(component, view, R.layout.item_emr_medicine);
  }
}

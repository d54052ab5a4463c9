/*
 * Gives typed access to the item_patient_completion_rate layout: one plain View and six TextViews
 * under a LinearLayout root. inflate builds the layout and calls bind, and bind can also wrap a
 * view inflated elsewhere. bind checks seven ids in a fixed order, starting with iv_divide and
 * ending with tv_unfinish_count, and constructs the object only when every one is present, so all
 * public fields are non-null for the life of the instance.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemPatientCompletionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget may carry this id.
   */
  @NonNull
  public final View ivDivide;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvFinishRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvRegNo;

  @NonNull
  public final TextView tvUnfinishCount;

  /**
   * Private, with bind as its only caller, so every argument here has already passed a null check.
   */
  private ItemPatientCompletionRateBinding(@NonNull LinearLayout rootView, @NonNull View ivDivide,
      @NonNull TextView tvFinishCount, @NonNull TextView tvFinishRate, @NonNull TextView tvName,
      @NonNull TextView tvPlanCount, @NonNull TextView tvRegNo,
      @NonNull TextView tvUnfinishCount) {
    this.rootView = rootView;
    this.ivDivide = ivDivide;
    this.tvFinishCount = tvFinishCount;
    this.tvFinishRate = tvFinishRate;
    this.tvName = tvName;
    this.tvPlanCount = tvPlanCount;
    this.tvRegNo = tvRegNo;
    this.tvUnfinishCount = tvUnfinishCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientCompletionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientCompletionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is deferred so that it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_patient_completion_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientCompletionRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_divide;
      // No cast here, so unlike the TextView lookups this step can only fail by the view being
      // absent.
      View ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = (TextView) rootView.findViewById(id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate;
      TextView tvFinishRate = (TextView) rootView.findViewById(id);
      if (tvFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView tvPlanCount = (TextView) rootView.findViewById(id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_reg_no;
      TextView tvRegNo = (TextView) rootView.findViewById(id);
      if (tvRegNo == null) {
        break missingId;
      }

      // If only this last view is missing, the six earlier lookups succeed and id ends on
      // tv_unfinish_count, which the error then names.
      id = R.id.tv_unfinish_count;
      TextView tvUnfinishCount = (TextView) rootView.findViewById(id);
      if (tvUnfinishCount == null) {
        break missingId;
      }

      return new ItemPatientCompletionRateBinding((LinearLayout) rootView, ivDivide, tvFinishCount,
          tvFinishRate, tvName, tvPlanCount, tvRegNo, tvUnfinishCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

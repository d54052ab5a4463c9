/*
 * Gives direct, typed access to the views of the item_doctor_nurse_completion_result layout. The
 * inflate overloads create the tree and pass it to bind, which resolves seven children by id
 * before building the instance. The instance is only constructed after every lookup has succeeded,
 * so its final public fields are never null. A failed lookup ends in an exception naming the id.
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

public final class ItemDoctorNurseCompletionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfinishCount;

  private ItemDoctorNurseCompletionResultBinding(@NonNull LinearLayout rootView,
      @NonNull View ivDivide, @NonNull TextView tvFinishCount, @NonNull TextView tvFinishRate,
      @NonNull TextView tvName, @NonNull TextView tvPlanCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUnfinishCount) {
    this.rootView = rootView;
    this.ivDivide = ivDivide;
    this.tvFinishCount = tvFinishCount;
    this.tvFinishRate = tvFinishRate;
    this.tvName = tvName;
    this.tvPlanCount = tvPlanCount;
    this.tvTitle = tvTitle;
    this.tvUnfinishCount = tvUnfinishCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorNurseCompletionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root are not applied to the returned
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorNurseCompletionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens separately below, and
    // a true attachToParent needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_doctor_nurse_completion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorNurseCompletionResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_divide;
      View ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = rootView.findViewById(id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate;
      TextView tvFinishRate = rootView.findViewById(id);
      if (tvFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView tvPlanCount = rootView.findViewById(id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_count;
      TextView tvUnfinishCount = rootView.findViewById(id);
      if (tvUnfinishCount == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed; getRoot later
      // returns it with that type.
      return new ItemDoctorNurseCompletionResultBinding((LinearLayout) rootView, ivDivide,
          tvFinishCount, tvFinishRate, tvName, tvPlanCount, tvTitle, tvUnfinishCount);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name, for example
    // one ending in id/tv_plan_count, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

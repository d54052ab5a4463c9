/*
 * Binds the all_plan_item_del layout: a LinearLayout root with a nested LinearLayout ll_plan_add
 * and two TextViews, tv_plan_doctor and tv_plan_period. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, and pass the root to bind. bind looks up the three
 * IDs in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID.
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

public final class AllPlanItemDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlanAdd;

  @NonNull
  public final TextView tvPlanDoctor;

  @NonNull
  public final TextView tvPlanPeriod;

  private AllPlanItemDelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlanAdd,
      @NonNull TextView tvPlanDoctor, @NonNull TextView tvPlanPeriod) {
    this.rootView = rootView;
    this.llPlanAdd = llPlanAdd;
    this.tvPlanDoctor = tvPlanDoctor;
    this.tvPlanPeriod = tvPlanPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPlanItemDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPlanItemDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.all_plan_item_del, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPlanItemDelBinding bind(@NonNull View rootView) {
    int id;
    // If ll_plan_add is found but tv_plan_doctor is not, the break leaves id equal to
    // R.id.tv_plan_doctor, so the message names it and tv_plan_period is never searched.
    missingId: {
      id = R.id.ll_plan_add;
      LinearLayout llPlanAdd = rootView.findViewById(id);
      if (llPlanAdd == null) {
        break missingId;
      }

      id = R.id.tv_plan_doctor;
      TextView tvPlanDoctor = rootView.findViewById(id);
      if (tvPlanDoctor == null) {
        break missingId;
      }

      id = R.id.tv_plan_period;
      TextView tvPlanPeriod = rootView.findViewById(id);
      if (tvPlanPeriod == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new AllPlanItemDelBinding((LinearLayout) rootView, llPlanAdd, tvPlanDoctor,
          tvPlanPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

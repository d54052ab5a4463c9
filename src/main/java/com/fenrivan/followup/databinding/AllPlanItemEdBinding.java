/*
 * Binds the all_plan_item_ed layout: a LinearLayout root with ll_plan_add, tv_plan_doctor,
 * tv_plan_period and a plain View with ID view_line. These are the same three lookups as the
 * all_plan_item_del binding plus view_line, so a tree that lacks view_line fails here even if it
 * would bind there. inflate inflates the layout detached, optionally attaches it, and hands the
 * root to bind. bind throws a NullPointerException naming the first ID it cannot find.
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

public final class AllPlanItemEdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlanAdd;

  @NonNull
  public final TextView tvPlanDoctor;

  @NonNull
  public final TextView tvPlanPeriod;

  @NonNull
  public final View viewLine;

  private AllPlanItemEdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlanAdd,
      @NonNull TextView tvPlanDoctor, @NonNull TextView tvPlanPeriod, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llPlanAdd = llPlanAdd;
    this.tvPlanDoctor = tvPlanDoctor;
    this.tvPlanPeriod = tvPlanPeriod;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPlanItemEdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPlanItemEdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.all_plan_item_ed, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPlanItemEdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // view_line is checked last and is reported only when the three earlier views exist.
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Every argument here is non-null; the root must be a LinearLayout for the cast to succeed.
      return new AllPlanItemEdBinding((LinearLayout) rootView, llPlanAdd, tvPlanDoctor,
          tvPlanPeriod, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

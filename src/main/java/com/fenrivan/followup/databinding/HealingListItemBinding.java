/*
 * Binds the nine children of the healing_list_item layout, two linear layouts and seven text
 * views, to final fields. Callers get an instance through inflate, which creates the tree and
 * passes it on, or through bind on an existing view. bind checks the nine IDs in field order and
 * throws, naming the first one absent, so a returned binding never holds a null field.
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

/**
 * Each instance is tied to a single inflated root; since all fields are final, binding another
 * view tree means calling bind on that tree to get a new instance.
 */
public final class HealingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llModifyHeal;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvDiagnoseBefore;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHealingDate;

  @NonNull
  public final TextView tvHealingName;

  @NonNull
  public final TextView tvModifyHeal;

  private HealingListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llModifyHeal, @NonNull TextView tvDepartment,
      @NonNull TextView tvDiagnose, @NonNull TextView tvDiagnoseBefore, @NonNull TextView tvGroup,
      @NonNull TextView tvHealingDate, @NonNull TextView tvHealingName,
      @NonNull TextView tvModifyHeal) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.llModifyHeal = llModifyHeal;
    this.tvDepartment = tvDepartment;
    this.tvDiagnose = tvDiagnose;
    this.tvDiagnoseBefore = tvDiagnoseBefore;
    this.tvGroup = tvGroup;
    this.tvHealingDate = tvHealingDate;
    this.tvHealingName = tvHealingName;
    this.tvModifyHeal = tvModifyHeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; a given parent supplies layout parameters only.
    // Attaching happens below when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.healing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealingListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      // Found under ll_modify_heal, while tv_modify_heal further down is a separate TextView ID;
      // both must exist for bind to succeed.
      id = R.id.ll_modify_heal;
      LinearLayout llModifyHeal = rootView.findViewById(id);
      if (llModifyHeal == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = rootView.findViewById(id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_before;
      TextView tvDiagnoseBefore = rootView.findViewById(id);
      if (tvDiagnoseBefore == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_healing_date;
      TextView tvHealingDate = rootView.findViewById(id);
      if (tvHealingDate == null) {
        break missingId;
      }

      id = R.id.tv_healing_name;
      TextView tvHealingName = rootView.findViewById(id);
      if (tvHealingName == null) {
        break missingId;
      }

      id = R.id.tv_modify_heal;
      TextView tvModifyHeal = rootView.findViewById(id);
      if (tvModifyHeal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine lookups
      // have passed.
      return new HealingListItemBinding((LinearLayout) rootView, llGroup, llModifyHeal, tvDepartment,
          tvDiagnose, tvDiagnoseBefore, tvGroup, tvHealingDate, tvHealingName, tvModifyHeal);
    }
    // If, say, the first eight views exist but tv_modify_heal is missing, id still holds
    // R.id.tv_modify_heal and the message ends with id/tv_modify_heal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

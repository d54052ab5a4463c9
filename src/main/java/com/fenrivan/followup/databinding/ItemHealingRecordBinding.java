/*
 * Inflates or wraps the item_healing_record layout and holds its root ConstraintLayout, a View
 * under line, four TextViews, and rlHealingInfo, which is the root itself. Inflation always ends
 * in bind. bind looks up line and the four TextViews in order and either builds the holder or
 * throws naming the first missing id. rlHealingInfo never goes through a lookup.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemHealingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlHealingInfo;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvHealingDate;

  @NonNull
  public final TextView tvHealingDepartment;

  @NonNull
  public final TextView tvHealingName;

  private ItemHealingRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout rlHealingInfo, @NonNull TextView tvChecked,
      @NonNull TextView tvHealingDate, @NonNull TextView tvHealingDepartment,
      @NonNull TextView tvHealingName) {
    this.rootView = rootView;
    this.line = line;
    this.rlHealingInfo = rlHealingInfo;
    this.tvChecked = tvChecked;
    this.tvHealingDate = tvHealingDate;
    this.tvHealingDepartment = tvHealingDepartment;
    this.tvHealingName = tvHealingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_healing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealingRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so it can never trigger the
      // missing-id path. The cast comes before the tv_checked lookup, so a non-ConstraintLayout
      // root throws ClassCastException here even if later views are also missing.
      ConstraintLayout rlHealingInfo = (ConstraintLayout) rootView;

      // Lookups resume after the cast. A miss from here onward still reports its own id, for
      // example tv_healing_date when tv_checked is found but that view is not.
      id = R.id.tv_checked;
      TextView tvChecked = rootView.findViewById(id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_healing_date;
      TextView tvHealingDate = rootView.findViewById(id);
      if (tvHealingDate == null) {
        break missingId;
      }

      id = R.id.tv_healing_department;
      TextView tvHealingDepartment = rootView.findViewById(id);
      if (tvHealingDepartment == null) {
        break missingId;
      }

      id = R.id.tv_healing_name;
      TextView tvHealingName = rootView.findViewById(id);
      if (tvHealingName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same instance already
      // stored as rlHealingInfo.
      return new ItemHealingRecordBinding((ConstraintLayout) rootView, line, rlHealingInfo,
          tvChecked, tvHealingDate, tvHealingDepartment, tvHealingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

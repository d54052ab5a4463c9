/*
 * Holds typed references to the views of one medicine row: name, frequency, count and extra text
 * views with their labels, an edit label, a delete icon, a dashed view and a constraint Group.
 * Rows come from inflate, which delegates to bind, or from calling bind on an existing view. bind
 * checks ten child ids in a fixed order and fails on the first one that is absent. Each reference
 * is final and set once, so one instance stays tied to one view tree.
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
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemViewMedicineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references at once
   * rather than a single child.
   */
  @NonNull
  public final Group groupExtra;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvExtraLabel;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMedName;

  /**
   * Typed as plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View viewDashed;

  private ItemViewMedicineBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupExtra,
      @NonNull ImageView ivDelete, @NonNull TextView tvCount, @NonNull TextView tvCountLabel,
      @NonNull TextView tvEdit, @NonNull TextView tvExtra, @NonNull TextView tvExtraLabel,
      @NonNull TextView tvFrequency, @NonNull TextView tvMedName, @NonNull View viewDashed) {
    this.rootView = rootView;
    this.groupExtra = groupExtra;
    this.ivDelete = ivDelete;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvEdit = tvEdit;
    this.tvExtra = tvExtra;
    this.tvExtraLabel = tvExtraLabel;
    this.tvFrequency = tvFrequency;
    this.tvMedName = tvMedName;
    this.viewDashed = viewDashed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater uses the parent only for layout params. The
    // explicit addView below does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMedicineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below reports the id that failed.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent only the first is named in the
      // exception, for example group_extra ahead of iv_delete.
      id = R.id.group_extra;
      Group groupExtra = rootView.findViewById(id);
      if (groupExtra == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = rootView.findViewById(id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_label;
      TextView tvExtraLabel = rootView.findViewById(id);
      if (tvExtraLabel == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_med_name;
      TextView tvMedName = rootView.findViewById(id);
      if (tvMedName == null) {
        break missingId;
      }

      id = R.id.view_dashed;
      View viewDashed = rootView.findViewById(id);
      if (viewDashed == null) {
        break missingId;
      }

      // All ten views were found, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemViewMedicineBinding((ConstraintLayout) rootView, groupExtra, ivDelete, tvCount,
          tvCountLabel, tvEdit, tvExtra, tvExtraLabel, tvFrequency, tvMedName, viewDashed);
    }
    // getResourceName turns the numeric id into its resource name so the NullPointerException
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

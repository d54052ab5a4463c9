/*
 * Holds references to the twelve views of the item_detail_medicine layout under a ConstraintLayout
 * root, among them three dot images and a MediumBoldTextView for tvMedName. inflate builds the
 * layout and passes its root to bind, which looks up each child by id in field order. bind returns
 * only when every view is found; otherwise it throws naming the first absent one, so a binding
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.MediumBoldTextView;

public final class ItemDetailMedicineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as MediumBoldTextView, so the view with id tv_med_name must be that class or a subclass.
   * A plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvMedName;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecLabel;

  @NonNull
  public final TextView tvUsageDosage;

  @NonNull
  public final TextView tvUsageFrequency;

  @NonNull
  public final TextView tvUsageLabel;

  @NonNull
  public final TextView tvUsageWay;

  /**
   * Private; bind is the only caller. It passes views in the same order as the fields, all already
   * null-checked.
   */
  private ItemDetailMedicineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull TextView tvCount,
      @NonNull MediumBoldTextView tvMedName, @NonNull TextView tvSequence, @NonNull TextView tvSpec,
      @NonNull TextView tvSpecLabel, @NonNull TextView tvUsageDosage,
      @NonNull TextView tvUsageFrequency, @NonNull TextView tvUsageLabel,
      @NonNull TextView tvUsageWay) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.tvCount = tvCount;
    this.tvMedName = tvMedName;
    this.tvSequence = tvSequence;
    this.tvSpec = tvSpec;
    this.tvSpecLabel = tvSpecLabel;
    this.tvUsageDosage = tvUsageDosage;
    this.tvUsageFrequency = tvUsageFrequency;
    this.tvUsageLabel = tvUsageLabel;
    this.tvUsageWay = tvUsageWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to apply to, and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root. addView below
    // attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_detail_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMedicineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view that failed.
      id = R.id.iv_dot_1;
      ImageView ivDot1 = rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot_2;
      ImageView ivDot2 = rootView.findViewById(id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_3;
      ImageView ivDot3 = rootView.findViewById(id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_med_name;
      // This is the same search as the others, but the result is cast to the custom text view type
      // on assignment.
      MediumBoldTextView tvMedName = rootView.findViewById(id);
      if (tvMedName == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_label;
      TextView tvSpecLabel = rootView.findViewById(id);
      if (tvSpecLabel == null) {
        break missingId;
      }

      id = R.id.tv_usage_dosage;
      TextView tvUsageDosage = rootView.findViewById(id);
      if (tvUsageDosage == null) {
        break missingId;
      }

      id = R.id.tv_usage_frequency;
      TextView tvUsageFrequency = rootView.findViewById(id);
      if (tvUsageFrequency == null) {
        break missingId;
      }

      id = R.id.tv_usage_label;
      TextView tvUsageLabel = rootView.findViewById(id);
      if (tvUsageLabel == null) {
        break missingId;
      }

      id = R.id.tv_usage_way;
      TextView tvUsageWay = rootView.findViewById(id);
      if (tvUsageWay == null) {
        break missingId;
      }

      // Every lookup passed. Casting rootView to ConstraintLayout throws ClassCastException if
      // bind was given a root of another type.
      return new ItemDetailMedicineBinding((ConstraintLayout) rootView, ivDot1, ivDot2, ivDot3,
          tvCount, tvMedName, tvSequence, tvSpec, tvSpecLabel, tvUsageDosage, tvUsageFrequency,
          tvUsageLabel, tvUsageWay);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, so a missing
    // tv_usage_way ends the message with :id/tv_usage_way.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers see the missing id at bind
    // time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

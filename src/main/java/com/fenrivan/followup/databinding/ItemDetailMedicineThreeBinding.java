/*
 * Holds typed references to the views of the item_detail_medicine_three layout so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id and hands them to the private constructor, which stores them
 * in final fields. A missing child makes bind throw instead of returning a partly filled object,
 * so every public field is non-null on any instance a caller holds.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemDetailMedicineThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to all the views it references
   * together.
   */
  @NonNull
  public final Group groupExtra;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvExtraLabel;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMedName;

  @NonNull
  public final TextView tvSequence;

  private ItemDetailMedicineThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupExtra, @NonNull TextView tvCount, @NonNull TextView tvCountLabel,
      @NonNull TextView tvExtra, @NonNull TextView tvExtraLabel, @NonNull TextView tvFrequency,
      @NonNull TextView tvMedName, @NonNull TextView tvSequence) {
    this.rootView = rootView;
    this.groupExtra = groupExtra;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvExtra = tvExtra;
    this.tvExtraLabel = tvExtraLabel;
    this.tvFrequency = tvFrequency;
    this.tvMedName = tvMedName;
    this.tvSequence = tvSequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMedicineThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMedicineThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // root stays the layout's own root, then attaches by hand. A true attachToParent with a null
    // parent calls addView on null and throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_medicine_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMedicineThreeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_extra;
      Group groupExtra = rootView.findViewById(id);
      if (groupExtra == null) {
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

      id = R.id.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, otherwise a
      // ClassCastException follows; it is only reached after all eight lookups succeeded.
      return new ItemDetailMedicineThreeBinding((ConstraintLayout) rootView, groupExtra, tvCount,
          tvCountLabel, tvExtra, tvExtraLabel, tvFrequency, tvMedName, tvSequence);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_count gives a message
    // ending in id/tv_count; when several views are absent, the first one in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

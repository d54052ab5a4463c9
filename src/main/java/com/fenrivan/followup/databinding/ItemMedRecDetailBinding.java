/*
 * Gives typed, null-checked access to the views of the item_med_rec_detail layout. Both inflate
 * overloads build the layout and then hand its root to bind, which callers may also use directly
 * on a view inflated elsewhere. bind looks up the eight required children in a fixed order and
 * constructs the object only when every one is found; otherwise it throws, naming the first absent
 * id. The references are final and set once, so an instance always points at the same views.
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

public final class ItemMedRecDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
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

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ItemMedRecDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupExtra,
      @NonNull TextView tvCount, @NonNull TextView tvCountLabel, @NonNull TextView tvExtra,
      @NonNull TextView tvExtraLabel, @NonNull TextView tvFrequency, @NonNull TextView tvMedName,
      @NonNull TextView tvSequence) {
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
  public static ItemMedRecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedRecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that parent, while false stops the
    // inflater from attaching it; attachment happens just below.
    View root = inflater.inflate(R.layout.item_med_rec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedRecDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: with tv_count
    // and tv_extra both absent, the error names tv_count because the search stops there.
    missingId: {
      id = R.id.group_extra;
      Group groupExtra = (Group) rootView.findViewById(id);
      if (groupExtra == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = (TextView) rootView.findViewById(id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = (TextView) rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_label;
      TextView tvExtraLabel = (TextView) rootView.findViewById(id);
      if (tvExtraLabel == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = (TextView) rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_med_name;
      TextView tvMedName = (TextView) rootView.findViewById(id);
      if (tvMedName == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = (TextView) rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMedRecDetailBinding((ConstraintLayout) rootView, groupExtra, tvCount,
          tvCountLabel, tvExtra, tvExtraLabel, tvFrequency, tvMedName, tvSequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

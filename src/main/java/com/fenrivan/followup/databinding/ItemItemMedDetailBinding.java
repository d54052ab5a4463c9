/*
 * Binds the item_item_med_detail layout: six text views under a LinearLayout root, found by id and
 * kept in public final fields. inflate creates the tree and hands it to bind, and bind can also be
 * used on a tree inflated elsewhere. Lookups run in a fixed order and stop at the first absent id,
 * which is then reported in the thrown NullPointerException.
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

public final class ItemItemMedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUsage;

  private ItemItemMedDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDosage, @NonNull TextView tvFrequency, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDosage = tvDosage;
    this.tvFrequency = tvFrequency;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemMedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemMedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it, even though the inflater never attaches
    // the view itself.
    View root = inflater.inflate(R.layout.item_item_med_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemMedDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Only the first missing id in this order is reported. If both tv_dosage and tv_usage were
    // absent, the message would end in id/tv_dosage and tv_usage would never be checked.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dosage;
      TextView tvDosage = rootView.findViewById(id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout. findViewById also checks the root itself, so a child id placed on the root
      // would resolve to the root.
      return new ItemItemMedDetailBinding((LinearLayout) rootView, tvCount, tvDosage, tvFrequency,
          tvName, tvRemark, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_add_medicine layout: a ConstraintLayout root plus nine child views, one ImageView
 * and eight TextViews, each resolved once by id and kept in a public final field. Callers either
 * inflate the layout, which then runs bind, or pass an existing root straight to bind. A missing
 * child ends in an exception rather than a partly filled binding.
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

public final class ItemAddMedicineBinding implements ViewBinding {
  /**
   * The view the layout inflates to; getRoot returns it typed as ConstraintLayout, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMadeBy;

  @NonNull
  public final TextView tvMedName;

  @NonNull
  public final TextView tvMedSpec;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSupplyName;

  @NonNull
  public final TextView tvType;

  private ItemAddMedicineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAdd, @NonNull TextView tvMadeBy, @NonNull TextView tvMedName,
      @NonNull TextView tvMedSpec, @NonNull TextView tvPrice, @NonNull TextView tvStock,
      @NonNull TextView tvSupplyName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAdd = tvAdd;
    this.tvMadeBy = tvMadeBy;
    this.tvMedName = tvMedName;
    this.tvMedSpec = tvMedSpec;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvSupplyName = tvSupplyName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens next, after inflation, so the
    // returned binding is the same either way.
    View root = inflater.inflate(R.layout.item_add_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order; findViewById searches the root and all its descendants,
   * so a match at any depth satisfies a check.
   */
  @NonNull
  public static ItemAddMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_made_by;
      TextView tvMadeBy = rootView.findViewById(id);
      if (tvMadeBy == null) {
        break missingId;
      }

      id = R.id.tv_med_name;
      TextView tvMedName = rootView.findViewById(id);
      if (tvMedName == null) {
        break missingId;
      }

      id = R.id.tv_med_spec;
      TextView tvMedSpec = rootView.findViewById(id);
      if (tvMedSpec == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_supply_name;
      TextView tvSupplyName = rootView.findViewById(id);
      if (tvSupplyName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, since its type is not
      // checked beforehand.
      return new ItemAddMedicineBinding((ConstraintLayout) rootView, ivImage, tvAdd, tvMadeBy,
          tvMedName, tvMedSpec, tvPrice, tvStock, tvSupplyName, tvType);
    }
    // id still holds the last value set before the break: if the first eight views exist but
    // tv_type does not, the exception message names tv_type and the earlier lookups are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

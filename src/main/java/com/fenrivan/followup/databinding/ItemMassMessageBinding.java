/*
 * Binds the item_mass_message layout, a ConstraintLayout root with a check box and a text view.
 * inflate builds the tree and calls bind, which finds the two children by id. bind also exposes
 * the root a second time as layoutRoot. A missing child makes bind throw a NullPointerException
 * with that child's id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemMassMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChildCheck;

  /**
   * This is the same object that getRoot returns; it is set from the root view rather than found
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvChildName;

  private ItemMassMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChildCheck, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.cbChildCheck = cbChildCheck;
    this.layoutRoot = layoutRoot;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mass_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_child_check;
      CheckBox cbChildCheck = rootView.findViewById(id);
      if (cbChildCheck == null) {
        break missingId;
      }

      // No findViewById is needed because this field is the root itself. id still holds
      // cb_child_check here, which has already been found, so nothing can break out at this step.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_child_name;
      TextView tvChildName = rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      return new ItemMassMessageBinding((ConstraintLayout) rootView, cbChildCheck, layoutRoot,
          tvChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

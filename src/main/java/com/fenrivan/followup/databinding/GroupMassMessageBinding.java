/*
 * Wraps the group_mass_message layout so callers reach its check box, arrow image, table and two
 * text views through final fields instead of repeated lookups. Callers either inflate the layout,
 * which always ends in bind, or call bind on a view tree they already hold. bind resolves every
 * child once and either returns a fully populated instance or throws.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * Holds references to the root and five child views, all set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class GroupMassMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGroupCheck;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TableLayout tl;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNum;

  private GroupMassMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbGroupCheck,
      @NonNull ImageView ivArrow, @NonNull TableLayout tl, @NonNull TextView tvGroupName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cbGroupCheck = cbGroupCheck;
    this.ivArrow = ivArrow;
    this.tl = tl;
    this.tvGroupName = tvGroupName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMassMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, the inflater still uses it to
    // build the root's layout parameters, and attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.group_mass_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMassMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cb_group_check;
      CheckBox cbGroupCheck = rootView.findViewById(id);
      if (cbGroupCheck == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tl;
      TableLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException even though all five children were found.
      return new GroupMassMessageBinding((ConstraintLayout) rootView, cbGroupCheck, ivArrow, tl,
          tvGroupName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

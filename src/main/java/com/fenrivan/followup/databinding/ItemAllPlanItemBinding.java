/*
 * Binds the item_all_plan_item layout, a RelativeLayout root with six referenced children: two
 * ImageViews, a plain View, a LinearLayout and two TextViews. bind resolves them once by id and
 * stores them in public final fields. The inflate overloads only produce the root view and then
 * defer to bind, so every instance passes the same checks.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemAllPlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Typed as plain View, so bind accepts any view class under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItemBd;

  @NonNull
  public final TextView tvPatientComplete;

  @NonNull
  public final TextView tvPatientContent;

  /**
   * Reachable only from bind, after all six lookups have returned non-null views.
   */
  private ItemAllPlanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivException, @NonNull ImageView ivFlag, @NonNull View line,
      @NonNull LinearLayout llItemBd, @NonNull TextView tvPatientComplete,
      @NonNull TextView tvPatientContent) {
    this.rootView = rootView;
    this.ivException = ivException;
    this.ivFlag = ivFlag;
    this.line = line;
    this.llItemBd = llItemBd;
    this.tvPatientComplete = tvPatientComplete;
    this.tvPatientContent = tvPatientContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; any add to parent happens afterwards, by hand.
    View root = inflater.inflate(R.layout.item_all_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPlanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code below with id
    // already set, without nested ifs or a flag.
    missingId: {
      id = R.id.iv_exception;
      ImageView ivException = rootView.findViewById(id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item_bd;
      LinearLayout llItemBd = rootView.findViewById(id);
      if (llItemBd == null) {
        break missingId;
      }

      id = R.id.tv_patient_complete;
      TextView tvPatientComplete = rootView.findViewById(id);
      if (tvPatientComplete == null) {
        break missingId;
      }

      id = R.id.tv_patient_content;
      TextView tvPatientContent = rootView.findViewById(id);
      if (tvPatientContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ItemAllPlanItemBinding((RelativeLayout) rootView, ivException, ivFlag, line,
          llItemBd, tvPatientComplete, tvPatientContent);
    }
    // For instance, a root that has iv_exception and iv_flag but no view with id line stops at the
    // third check, and the message names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

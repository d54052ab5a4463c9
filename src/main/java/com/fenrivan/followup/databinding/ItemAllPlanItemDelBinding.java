/*
 * Binds the item_all_plan_item_del layout: a LinearLayout root whose seven referenced children are
 * four ImageViews, a nested LinearLayout and two TextViews. It shares iv_exception, iv_flag,
 * ll_item_bd and both TextView ids with the item_all_plan_item binding. It adds im_delete and
 * iv_cal_icon and lacks line, and each binding checks only its own layout's ids.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemAllPlanItemDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView ivCalIcon;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivFlag;

  /**
   * A child LinearLayout, distinct from the root; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout llItemBd;

  @NonNull
  public final TextView tvPatientComplete;

  @NonNull
  public final TextView tvPatientContent;

  private ItemAllPlanItemDelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imDelete,
      @NonNull ImageView ivCalIcon, @NonNull ImageView ivException, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llItemBd, @NonNull TextView tvPatientComplete,
      @NonNull TextView tvPatientContent) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.ivCalIcon = ivCalIcon;
    this.ivException = ivException;
    this.ivFlag = ivFlag;
    this.llItemBd = llItemBd;
    this.tvPatientComplete = tvPatientComplete;
    this.tvPatientContent = tvPatientContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPlanItemDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPlanItemDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, is a separate addView call
    // afterwards.
    View root = inflater.inflate(R.layout.item_all_plan_item_del, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the seven ids up in a fixed order under rootView, at any depth; the first null ends the
   * search, and later ids are not checked.
   */
  @NonNull
  public static ItemAllPlanItemDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_delete;
      ImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.iv_cal_icon;
      ImageView ivCalIcon = rootView.findViewById(id);
      if (ivCalIcon == null) {
        break missingId;
      }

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

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemAllPlanItemDelBinding((LinearLayout) rootView, imDelete, ivCalIcon,
          ivException, ivFlag, llItemBd, tvPatientComplete, tvPatientContent);
    }
    // If, say, im_delete is the only id missing, id is still R.id.im_delete from the first step,
    // so the message names it after a single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

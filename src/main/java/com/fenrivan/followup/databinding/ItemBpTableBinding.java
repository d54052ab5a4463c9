/*
 * Binds the item_bp_table layout: a LinearLayout root with one ImageView and five TextViews, found
 * once by id and held in public final fields for the caller to fill. The inflate overloads create
 * the root and pass it to bind. bind validates every id before building the instance and throws,
 * naming the first one it cannot find.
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

public final class ItemBpTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureStatus;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateStatus;

  /**
   * Private; bind supplies all six views after checking each for null.
   */
  private ItemBpTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TextView tvDate, @NonNull TextView tvPressure, @NonNull TextView tvPressureStatus,
      @NonNull TextView tvRate, @NonNull TextView tvRateStatus) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvDate = tvDate;
    this.tvPressure = tvPressure;
    this.tvPressureStatus = tvPressureStatus;
    this.tvRate = tvRate;
    this.tvRateStatus = tvRateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the row's own root; attaching it to parent, when asked for, is
    // done next.
    View root = inflater.inflate(R.layout.item_bp_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and every descendant, in the fixed order of the checks below.
   */
  @NonNull
  public static ItemBpTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_status;
      TextView tvPressureStatus = rootView.findViewById(id);
      if (tvPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_status;
      TextView tvRateStatus = rootView.findViewById(id);
      if (tvRateStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBpTableBinding((LinearLayout) rootView, ivFlag, tvDate, tvPressure,
          tvPressureStatus, tvRate, tvRateStatus);
    }
    // If iv_flag, tv_date and tv_pressure exist but tv_pressure_status does not, id is
    // R.id.tv_pressure_status at this point, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

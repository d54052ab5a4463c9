/*
 * Binds the item_adv_detail layout, whose LinearLayout root carries ten TextViews and nothing else
 * that the class references. Each TextView is found once by id in bind and stored in a public
 * final field, so code that fills the row writes straight to tvAdvContent, tvStartDate and the
 * rest. Both inflate overloads funnel into bind, which either returns a complete binding or
 * throws, naming the first id it could not find.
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

public final class ItemAdvDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdvContent;

  @NonNull
  public final TextView tvAdvType;

  @NonNull
  public final TextView tvAdvUnit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDept;

  @NonNull
  public final TextView tvStartDoctor;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopDate;

  @NonNull
  public final TextView tvStopDoctor;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Takes views that bind has already checked for null; nothing here validates them again.
   */
  private ItemAdvDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvContent,
      @NonNull TextView tvAdvType, @NonNull TextView tvAdvUnit, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDept, @NonNull TextView tvStartDoctor, @NonNull TextView tvStartTime,
      @NonNull TextView tvStopDate, @NonNull TextView tvStopDoctor, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.tvAdvContent = tvAdvContent;
    this.tvAdvType = tvAdvType;
    this.tvAdvUnit = tvAdvUnit;
    this.tvStartDate = tvStartDate;
    this.tvStartDept = tvStartDept;
    this.tvStartDoctor = tvStartDoctor;
    this.tvStartTime = tvStartTime;
    this.tvStopDate = tvStopDate;
    this.tvStopDoctor = tvStopDoctor;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds the root's layout params from that parent even though the
    // root is not added yet; a null parent leaves the root without them.
    View root = inflater.inflate(R.layout.item_adv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups in the order the fields are declared and stops at the first null, so only one
   * missing id is reported even if several are absent.
   */
  @NonNull
  public static ItemAdvDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_adv_content;
      TextView tvAdvContent = rootView.findViewById(id);
      if (tvAdvContent == null) {
        break missingId;
      }

      id = R.id.tv_adv_type;
      TextView tvAdvType = rootView.findViewById(id);
      if (tvAdvType == null) {
        break missingId;
      }

      id = R.id.tv_adv_unit;
      TextView tvAdvUnit = rootView.findViewById(id);
      if (tvAdvUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_dept;
      TextView tvStartDept = rootView.findViewById(id);
      if (tvStartDept == null) {
        break missingId;
      }

      id = R.id.tv_start_doctor;
      TextView tvStartDoctor = rootView.findViewById(id);
      if (tvStartDoctor == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_date;
      TextView tvStopDate = rootView.findViewById(id);
      if (tvStopDate == null) {
        break missingId;
      }

      id = R.id.tv_stop_doctor;
      TextView tvStopDoctor = rootView.findViewById(id);
      if (tvStopDoctor == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemAdvDetailBinding((LinearLayout) rootView, tvAdvContent, tvAdvType, tvAdvUnit,
          tvStartDate, tvStartDept, tvStartDoctor, tvStartTime, tvStopDate, tvStopDoctor,
          tvStopTime);
    }
    // Example: if every view but tv_stop_time exists, id equals R.id.tv_stop_time here, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

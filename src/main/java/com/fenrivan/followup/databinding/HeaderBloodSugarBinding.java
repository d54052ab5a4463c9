/*
 * Binds the header_blood_sugar layout: patient detail text views, a line chart from the
 * MPAndroidChart library with a no-data panel, and an included table header that gets its own
 * binding. inflate produces the tree and hands it to bind. bind checks fourteen IDs in a fixed
 * order and stops at the first one that is missing. Otherwise it wraps the included header view
 * with ViewBsTableHeaderBinding before building the instance.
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
import com.github.mikephil.charting.charts.LineChart;

public final class HeaderBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The view with ID lineChart must be this chart class, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBedNo;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInHosDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Not a view but a nested binding over the included table header, so its children are reached
   * through this field rather than through this class.
   */
  @NonNull
  public final ViewBsTableHeaderBinding viewTableHeader;

  private HeaderBloodSugarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull View line, @NonNull LineChart lineChart, @NonNull RelativeLayout rlChart,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvAge, @NonNull TextView tvBedNo,
      @NonNull TextView tvDateRange, @NonNull TextView tvGender, @NonNull TextView tvInHosDate,
      @NonNull TextView tvName, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull ViewBsTableHeaderBinding viewTableHeader) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.line = line;
    this.lineChart = lineChart;
    this.rlChart = rlChart;
    this.rlNoData = rlNoData;
    this.tvAge = tvAge;
    this.tvBedNo = tvBedNo;
    this.tvDateRange = tvDateRange;
    this.tvGender = tvGender;
    this.tvInHosDate = tvInHosDate;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.viewTableHeader = viewTableHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the root's layout parameters, and
    // the attach step below requires that parent to be non-null.
    View root = inflater.inflate(R.layout.header_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBloodSugarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bed_no;
      TextView tvBedNo = rootView.findViewById(id);
      if (tvBedNo == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_in_hos_date;
      TextView tvInHosDate = rootView.findViewById(id);
      if (tvInHosDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only the outer included view is checked here. Checks inside the header belong to
      // ViewBsTableHeaderBinding.bind on the next line, and any exception it raises passes
      // straight out of this method.
      id = R.id.view_table_header;
      View viewTableHeader = rootView.findViewById(id);
      if (viewTableHeader == null) {
        break missingId;
      }
      ViewBsTableHeaderBinding binding_viewTableHeader = ViewBsTableHeaderBinding.bind(viewTableHeader);

      // The root cast assumes header_blood_sugar has a LinearLayout at its top; a different root
      // type throws ClassCastException even though every child was found.
      return new HeaderBloodSugarBinding((LinearLayout) rootView, ivNoData, line, lineChart,
          rlChart, rlNoData, tvAge, tvBedNo, tvDateRange, tvGender, tvInHosDate, tvName, tvType,
          tvUnit, binding_viewTableHeader);
    }
    // Reached only via break, so id still holds the ID of the failed lookup. For example, it is
    // R.id.rl_chart if the first four lookups succeeded and rl_chart was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

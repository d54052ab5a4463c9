/*
 * Inflates activity_add_blood_pressure and looks up each of its required views once, so the screen
 * reads them as fields instead of calling findViewById itself. Both inflate overloads end in bind,
 * which searches the ids in a fixed order and throws on the first one the layout lacks. An
 * instance exists only once every view was found, which is why every field can be non-null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrivan.followup.R;

/**
 * Binding for activity_add_blood_pressure: the views its screen reads, by id.
 */
public final class ActivityAddBloodPressureBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it gets to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBpOval;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvLegendPatient;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvRate;

  /**
   * Private so that only bind, after all lookups succeed, creates instances.
   */
  private ActivityAddBloodPressureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBpOval, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlWebView, @NonNull TextView tvDate, @NonNull TextView tvDateRange, @NonNull TextView tvLegendPatient, @NonNull TextView tvName, @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull WebView webView, @NonNull TextView tvPressure, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivBpOval = ivBpOval;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rlNoData = rlNoData;
    this.rlWebView = rlWebView;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
    this.tvLegendPatient = tvLegendPatient;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.webView = webView;
    this.tvPressure = tvPressure;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and the root is
    // added below when wanted; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it; the return
    // inside is reached only when all fourteen views are found.
    missingId: {
      id = R.id.iv_bp_oval;
      ImageView ivBpOval = rootView.findViewById(id);
      if (ivBpOval == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The search is limited to rootView and its descendants, so the same id in other layouts
      // does not clash.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_webView;
      RelativeLayout rlWebView = rootView.findViewById(id);
      if (rlWebView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_legend_patient;
      TextView tvLegendPatient = rootView.findViewById(id);
      if (tvLegendPatient == null) {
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

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      return new ActivityAddBloodPressureBinding((LinearLayout) rootView, ivBpOval, nestedScrollView, recyclerView, rlNoData, rlWebView, tvDate, tvDateRange, tvLegendPatient, tvName, tvType, tvUnit, webView, tvPressure, tvRate);
    }
    // getResourceName turns the number into its package:type/entry form, such as a name ending in
    // id/tv_rate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time as a NullPointerException rather than later on first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_add_weight and resolves its fourteen required views into fields in one pass,
 * so the screen never calls findViewById for them. inflate hands the new root to bind, and bind
 * looks each id up in turn, returning a binding only when all are present and otherwise throwing
 * with the name of the first missing id. Ids such as tv_date and webView also appear in the blood
 * pressure binding, which is harmless because each search is scoped to the given root.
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
 * Binding for activity_add_weight: the views its screen reads, by id.
 */
public final class ActivityAddWeightBinding implements ViewBinding {
  /**
   * bind stores the root it was given after casting it to LinearLayout; any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeightOval;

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
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  /**
   * Reached only from bind, once no lookup has come back null.
   */
  private ActivityAddWeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeightOval, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlWebView, @NonNull TextView tvDate, @NonNull TextView tvDateRange, @NonNull TextView tvLegendPatient, @NonNull TextView tvName, @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull WebView webView, @NonNull TextView tvHeight, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivWeightOval = ivWeightOval;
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
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; layout_* attributes on the XML root are then
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the root is added by hand below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWeightBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left by a break it still holds the id that
    // failed.
    int id;
    // Labelled block as an early exit: any null lookup jumps past the return to the error code
    // after it.
    missingId: {
      // The order of these lookups only decides which missing id is reported when several are
      // absent.
      id = R.id.iv_weight_oval;
      ImageView ivWeightOval = rootView.findViewById(id);
      if (ivWeightOval == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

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

      // The field's type is WebView, so the view with this id must be a WebView or a
      // ClassCastException is thrown here.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ActivityAddWeightBinding((LinearLayout) rootView, ivWeightOval, nestedScrollView, recyclerView, rlNoData, rlWebView, tvDate, tvDateRange, tvLegendPatient, tvName, tvType, tvUnit, webView, tvHeight, tvWeight);
    }
    // Resolves the numeric id to its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_completion_rate_bottom layout, a LinearLayout root with one plain View and five
 * text views. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * the six children in a fixed order and either returns a fully filled instance or throws naming
 * the first missing ID, so callers never get a partly bound object.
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

/**
 * A view binding class for the layout 'item_completion_rate_bottom.xml'.
 */
public final class ItemCompletionRateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under ID iv_divide is accepted; only the text view
   * fields require a particular subclass.
   */
  @NonNull
  public final View ivDivide;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvFinishRate;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfinishCount;

  /**
   * Private so that bind, which checks each view for null, is the only way to build one.
   */
  private ItemCompletionRateBottomBinding(@NonNull LinearLayout rootView, @NonNull View ivDivide,
      @NonNull TextView tvFinishCount, @NonNull TextView tvFinishRate,
      @NonNull TextView tvPlanCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUnfinishCount) {
    this.rootView = rootView;
    this.ivDivide = ivDivide;
    this.tvFinishCount = tvFinishCount;
    this.tvFinishRate = tvFinishRate;
    this.tvPlanCount = tvPlanCount;
    this.tvTitle = tvTitle;
    this.tvUnfinishCount = tvUnfinishCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionRateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionRateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; parent, if given, only shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_completion_rate_bottom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionRateBottomBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_divide;
      // Assigned to View, so no narrowing cast happens, and only a missing view can fail this
      // step.
      View ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = rootView.findViewById(id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate;
      TextView tvFinishRate = rootView.findViewById(id);
      if (tvFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView tvPlanCount = rootView.findViewById(id);
      if (tvPlanCount == null) {
        break missingId;
      }

      // tv_title also appears in other layouts; the lookup stays inside this root.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_count;
      TextView tvUnfinishCount = rootView.findViewById(id);
      if (tvUnfinishCount == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemCompletionRateBottomBinding((LinearLayout) rootView, ivDivide, tvFinishCount,
          tvFinishRate, tvPlanCount, tvTitle, tvUnfinishCount);
    }
    // Example: if iv_divide and tv_finish_count exist but tv_finish_rate does not, the break
    // happens with id set to R.id.tv_finish_rate, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

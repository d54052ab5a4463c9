/*
 * Binds the item_bs_table layout, rooted in a RelativeLayout, to one LinearLayout container and
 * four text views. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up ll_parent, tv_date, tv_operator, tv_result and tv_time in that order. It builds the object
 * only when all five are found, and otherwise throws naming the first ID it could not find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding class for the layout 'item_bs_table.xml'.
 */
public final class ItemBsTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID ll_parent must be a LinearLayout or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  private ItemBsTableBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvDate, @NonNull TextView tvOperator, @NonNull TextView tvResult,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvDate = tvDate;
    this.tvOperator = tvOperator;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root keeps whatever layout parameters
    // inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the result is the inflated root and not parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_bs_table, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBsTableBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      // tv_date is also looked up by ItemBsAllBinding. The search covers only this rootView's
      // subtree, so a matching view elsewhere on screen is never picked up.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new ItemBsTableBinding((RelativeLayout) rootView, llParent, tvDate, tvOperator,
          tvResult, tvTime);
    }
    // Turns the numeric ID that failed back into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

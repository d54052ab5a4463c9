/*
 * Binds the item_list_exa layout, whose LinearLayout root holds a nested LinearLayout and four
 * text views. inflate builds the tree from the layout resource and passes the root to bind. bind
 * resolves each child with findViewById, casts the root and wraps everything in a binding whose
 * fields never hold null. A missing id ends in a NullPointerException naming it.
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

public final class ItemListExaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRightTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUnit;

  private ItemListExaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRightTwo,
      @NonNull TextView tvDesc, @NonNull TextView tvRange, @NonNull TextView tvResult,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llRightTwo = llRightTwo;
    this.tvDesc = tvDesc;
    this.tvRange = tvRange;
    this.tvResult = tvResult;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListExaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListExaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at the inflater and addView is called afterward, so bind receives the new
    // item view in both cases. With attachToParent true the caller must pass a parent.
    View root = inflater.inflate(R.layout.item_list_exa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListExaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the absent view.
    // For a missing tv_range, the message reads "Missing required view with ID: " followed by a
    // resource name ending in id/tv_range.
    missingId: {
      id = R.id.ll_right_two;
      LinearLayout llRightTwo = rootView.findViewById(id);
      if (llRightTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemListExaBinding((LinearLayout) rootView, llRightTwo, tvDesc, tvRange, tvResult,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

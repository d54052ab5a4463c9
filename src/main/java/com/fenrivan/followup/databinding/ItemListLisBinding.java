/*
 * Binds the item_list_lis layout: a LinearLayout root holding a RelativeLayout and five text
 * views. inflate creates the view tree and delegates to bind. bind looks up the children in a
 * fixed order and stops at the first one absent. Otherwise it returns a binding whose public
 * fields expose each child and whose getRoot returns the cast root. The binding only keeps
 * references and changes none of the views.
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

public final class ItemListLisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFlag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvResult;

  private ItemListLisBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFlag,
      @NonNull TextView tvDesc, @NonNull TextView tvFlag, @NonNull TextView tvNum,
      @NonNull TextView tvRange, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.rlFlag = rlFlag;
    this.tvDesc = tvDesc;
    this.tvFlag = tvFlag;
    this.tvNum = tvNum;
    this.tvRange = tvRange;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no layout params, so a container that adds it later
    // supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_lis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rl_flag;
      // findViewById is generic, so the RelativeLayout type is checked by the cast on assignment.
      // A view with rl_flag of another class throws ClassCastException, not the missing-view
      // error.
      RelativeLayout rlFlag = rootView.findViewById(id);
      if (rlFlag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      return new ItemListLisBinding((LinearLayout) rootView, rlFlag, tvDesc, tvFlag, tvNum, tvRange,
          tvResult);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

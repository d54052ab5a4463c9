/*
 * Binds the header_review_remind layout: two check boxes, a result container, a relative layout
 * and four text views, all reached through final public fields. inflate creates the tree and calls
 * bind. bind fetches the eight children by ID in declaration order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class HeaderReviewRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final CheckBox cbFocus;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlCheckAll;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvPreDate;

  @NonNull
  public final TextView tvReviewPatientNum;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null before calling it.
   */
  private HeaderReviewRemindBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull CheckBox cbFocus, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout rlCheckAll, @NonNull TextView tvLastDate,
      @NonNull TextView tvPreDate, @NonNull TextView tvReviewPatientNum,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.cbFocus = cbFocus;
    this.llResult = llResult;
    this.rlCheckAll = rlCheckAll;
    this.tvLastDate = tvLastDate;
    this.tvPreDate = tvPreDate;
    this.tvReviewPatientNum = tvReviewPatientNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReviewRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReviewRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_review_remind, parent, false);
    // attachToParent true with a null parent makes this call throw NullPointerException; callers
    // that pass no parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReviewRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first one in this order is reported, starting with cb_check_all.
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.cb_focus;
      CheckBox cbFocus = rootView.findViewById(id);
      if (cbFocus == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_check_all;
      RelativeLayout rlCheckAll = rootView.findViewById(id);
      if (rlCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_pre_date;
      TextView tvPreDate = rootView.findViewById(id);
      if (tvPreDate == null) {
        break missingId;
      }

      id = R.id.tv_review_patient_num;
      TextView tvReviewPatientNum = rootView.findViewById(id);
      if (tvReviewPatientNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; bind on any other root
      // throws ClassCastException after all eight children were found.
      return new HeaderReviewRemindBinding((LinearLayout) rootView, cbCheckAll, cbFocus, llResult,
          rlCheckAll, tvLastDate, tvPreDate, tvReviewPatientNum, tvSearch);
    }
    // getResourceName yields the full name, such as com.fenrivan.followup:id/tv_search when the
    // last lookup fails, so the exception text points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

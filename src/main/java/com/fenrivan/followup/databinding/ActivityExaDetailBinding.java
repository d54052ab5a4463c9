/*
 * Holds the root LinearLayout of activity_exa_detail along with two layout sections, a list and
 * two text views, each looked up once by id. inflate always inflates the layout unattached and
 * passes the root to bind. bind checks the five ids in order and stops at the first one that is
 * absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrivan.followup.R;

/**
 * Binding for activity_exa_detail: the views its screen reads, by id.
 */
public final class ActivityExaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRightTwo;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityExaDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader, @NonNull LinearLayout llRightTwo, @NonNull ListView lvList, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llRightTwo = llRightTwo;
    this.lvList = lvList;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_exa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. The labeled block lets any failed lookup jump past
      // the constructor with id still set to the missing one.
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_right_two;
      LinearLayout llRightTwo = rootView.findViewById(id);
      if (llRightTwo == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityExaDetailBinding((LinearLayout) rootView, llHeader, llRightTwo, lvList, tvDate, tvTitle);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException,
    // so no partly filled holder is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_sp_table_header layout: its LinearLayout root is paired with one text view found
 * by id, and the binding is created only if that view is present.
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

public final class ViewSpTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateRange;

  private ViewSpTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters; the view joins the
    // parent only through the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sp_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      return new ViewSpTableHeaderBinding((LinearLayout) rootView, tvDateRange);
    }
    // Reached only through the break; getResourceName turns the id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

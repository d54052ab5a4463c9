/*
 * Inflates or wraps the item_form_child layout and keeps its root LinearLayout plus three
 * TextViews found under tv_doctor_name, tv_form_name and tv_time. The one-argument inflate passes
 * no parent to the three-argument form, which inflates, optionally attaches and hands the root to
 * bind. bind is the only caller of the private constructor, so a holder exists only when all three
 * views were found.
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

public final class ItemFormChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvTime;

  private ItemFormChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDoctorName,
      @NonNull TextView tvFormName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDoctorName = tvDoctorName;
    this.tvFormName = tvFormName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because otherwise addView is
   * called on it.
   */
  @NonNull
  public static ItemFormChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormChildBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Lookups run in field order and stop at the first miss, so if tv_form_name and tv_time are
    // both absent, the message names only tv_form_name.
    missingId: {
      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemFormChildBinding((LinearLayout) rootView, tvDoctorName, tvFormName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

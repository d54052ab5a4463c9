/*
 * Inflates or wraps the item_form_child_patient layout and keeps its root LinearLayout and three
 * TextViews under tv_form_name, tv_form_type and tv_time. Both inflate paths funnel into bind,
 * which looks each id up in turn and either builds the holder or throws on the first absent view.
 * Every reference is final and non-null once construction succeeds.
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

public final class ItemFormChildPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvFormType;

  @NonNull
  public final TextView tvTime;

  private ItemFormChildPatientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormName, @NonNull TextView tvFormType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFormName = tvFormName;
    this.tvFormType = tvFormType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormChildPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching still gives the root layout params derived from
   * parent. Adding it is left to the explicit addView, which runs only when attachToParent is
   * true.
   */
  @NonNull
  public static ItemFormChildPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_child_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not just one from inflate. findViewById also checks rootView itself,
   * so an id placed on the root would satisfy a lookup.
   */
  @NonNull
  public static ItemFormChildPatientBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_form_name;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_form_type;
      TextView tvFormType = rootView.findViewById(id);
      if (tvFormType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFormChildPatientBinding((LinearLayout) rootView, tvFormName, tvFormType,
          tvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when tv_form_type is the first view missing, the text ends in id/tv_form_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

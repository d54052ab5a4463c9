/*
 * Inflates or wraps the item_form_list_patient layout and keeps its root LinearLayout, a nested
 * LinearLayout under ll_group and a TextView under tv_topic_name. Each inflate path ends in bind,
 * which looks up both ids in order and either builds the holder or throws naming the first id
 * missing. Because the constructor is private, a holder always has both child views.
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

public final class ItemFormListPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout located by ll_group, separate from rootView unless the root carries that
   * id itself.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvTopicName;

  private ItemFormListPatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormListPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. The explicit addView makes attachToParent true
   * unusable with a null parent.
   */
  @NonNull
  public static ItemFormListPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_list_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormListPatientBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // ll_group is resolved first. A tree lacking both views yields a message naming ll_group.
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemFormListPatientBinding((LinearLayout) rootView, llGroup, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two text views of the dialog_expert_menu layout, tv_add_expert and
 * tv_require_assistance, under a LinearLayout root. inflate builds the view tree and hands it to
 * bind. bind can also be called on a tree inflated elsewhere, and in both cases the same lookups
 * and null checks apply.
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

public final class DialogExpertMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddExpert;

  @NonNull
  public final TextView tvRequireAssistance;

  private DialogExpertMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddExpert,
      @NonNull TextView tvRequireAssistance) {
    this.rootView = rootView;
    this.tvAddExpert = tvAddExpert;
    this.tvRequireAssistance = tvRequireAssistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_expert_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertMenuBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // If tv_add_expert is missing, the block exits before tv_require_assistance is looked up, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.tv_add_expert;
      TextView tvAddExpert = rootView.findViewById(id);
      if (tvAddExpert == null) {
        break missingId;
      }

      id = R.id.tv_require_assistance;
      TextView tvRequireAssistance = rootView.findViewById(id);
      if (tvRequireAssistance == null) {
        break missingId;
      }

      return new DialogExpertMenuBinding((LinearLayout) rootView, tvAddExpert, tvRequireAssistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

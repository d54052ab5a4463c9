/*
 * Binds a configuration row made of a toggle button and a name label inside a LinearLayout root.
 * Both inflate overloads end in bind. bind resolves the two children by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemWorkbenchConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ToggleButton, so its checked state can be read or set directly through this reference.
   */
  @NonNull
  public final ToggleButton tbConfigStatus;

  @NonNull
  public final TextView tvName;

  private ItemWorkbenchConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbConfigStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tbConfigStatus = tbConfigStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_workbench_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchConfigBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, so a break from the block reports that id.
    int id;
    missingId: {
      id = R.id.tb_config_status;
      ToggleButton tbConfigStatus = rootView.findViewById(id);
      if (tbConfigStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root view must be a LinearLayout for the cast.
      return new ItemWorkbenchConfigBinding((LinearLayout) rootView, tbConfigStatus, tvName);
    }
    // Converts the failed id into its resource name for the message, for example tv_name's name
    // when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a function tile with an icon, a red-point image and a name label inside a ConstraintLayout
 * root. inflate turns the tile layout into views and hands the root to bind. bind looks up the
 * three children by id in order. A complete set produces the holder, and the first absent id ends
 * in a NullPointerException naming it.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemWorkbenchFunctionVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A separate image view from the icon, so it can be shown or hidden without touching ivIcon.
   */
  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final TextView tvName;

  private ItemWorkbenchFunctionVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRedPoint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchFunctionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tile is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchFunctionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView rather than by the inflater, so a null
    // parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_workbench_function_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchFunctionVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is checked first, then iv_red_point and tv_name, and the first miss breaks out.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the field type getRoot returns.
      return new ItemWorkbenchFunctionVerticalBinding((ConstraintLayout) rootView, ivIcon, ivRedPoint,
          tvName);
    }
    // The message carries the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

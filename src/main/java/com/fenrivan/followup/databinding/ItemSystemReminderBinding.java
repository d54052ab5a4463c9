/*
 * Binds the item_system_reminder layout, whose ConstraintLayout root holds an ImageView, a
 * RelativeLayout and three TextViews. inflate builds the tree and passes it to bind. bind finds
 * each child by ID and either returns a complete binding or throws a NullPointerException that
 * names the first absent ID. Callers then use the final fields to update the row.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemSystemReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * A container rather than a text view. bind assigns its lookup to a RelativeLayout, so the view
   * with ID rl_title must be of that class or the assignment throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSystemReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull RelativeLayout rlTitle, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters, because false is passed here. Attaching
    // is done by addView below when requested, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.item_system_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemReminderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. If
    // iv_red_point is absent, no further lookups run and id stays R.id.iv_red_point.
    missingId: {
      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemSystemReminderBinding((ConstraintLayout) rootView, ivRedPoint, rlTitle,
          tvContent, tvTime, tvTitle);
    }
    // Resolves the integer ID to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_surgical_list layout, whose ConstraintLayout root holds two ImageViews and three
 * TextViews, so list code can set images and text directly. Views come only from bind, which both
 * inflate overloads call after inflating the layout. bind looks up the five IDs in a fixed order
 * and builds the binding only when all of them are found.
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

public final class ItemSurgicalListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed ConstraintLayout, bind accepts only a tree whose root
   * is of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final TextView tvArrangeDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemSurgicalListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedPoint, @NonNull TextView tvArrangeDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.tvArrangeDate = tvArrangeDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurgicalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurgicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, and the parent is used only for layout parameters. When
    // attachToParent is true, the view is added by the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_surgical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurgicalListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // The lookups run in the order iv_icon, iv_red_point, tv_arrange_date, tv_desc, tv_title. If,
    // say, tv_desc is missing, id still equals R.id.tv_desc when the break reaches the error path.
    missingId: {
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

      id = R.id.tv_arrange_date;
      TextView tvArrangeDate = rootView.findViewById(id);
      if (tvArrangeDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views.
      return new ItemSurgicalListBinding((ConstraintLayout) rootView, ivIcon, ivRedPoint,
          tvArrangeDate, tvDesc, tvTitle);
    }
    // The numeric ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

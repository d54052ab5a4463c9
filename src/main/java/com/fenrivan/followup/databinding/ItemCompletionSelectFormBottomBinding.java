/*
 * Binds item_completion_select_form_bottom, a RelativeLayout root holding a check box, a nested
 * RelativeLayout, a text view and a plain view. Inflation goes through bind, which looks up
 * cb_check, rl_top, tv_form_name and view_line in that order. It builds the binding only when all
 * four are found.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding class for the layout 'item_completion_select_form_bottom.xml'.
 */
public final class ItemCompletionSelectFormBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * A nested layout found by rl_top; it is separate from the root, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFormName;

  /**
   * Plain View, so a view of any class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemCompletionSelectFormBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout rlTop, @NonNull TextView tvFormName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rlTop = rlTop;
    this.tvFormName = tvFormName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionSelectFormBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and lacks parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionSelectFormBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_completion_select_form_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionSelectFormBottomBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cb_check;
      // The view under cb_check must be a CheckBox, or this assignment throws ClassCastException.
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemCompletionSelectFormBottomBinding((RelativeLayout) rootView, cbCheck, rlTop,
          tvFormName, viewLine);
    }
    // Example: if only view_line is missing, the first three lookups pass, and the message names
    // view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_chat_menu layout, whose root is a LinearLayout: an
 * ImageView, two RelativeLayouts, two TextViews and a plain View. inflate builds the layout and
 * passes the root to bind, and bind can also be called on an existing tree. bind looks up all six
 * views by id and throws a NullPointerException naming the first one it cannot find, so a returned
 * instance has every field set.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogChatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final TextView tvAddExpert;

  @NonNull
  public final TextView tvMenu1;

  /**
   * Typed as plain View, so any kind of view found under view_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private DialogChatMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu1,
      @NonNull RelativeLayout rlMenu1, @NonNull RelativeLayout rlReport,
      @NonNull TextView tvAddExpert, @NonNull TextView tvMenu1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMenu1 = ivMenu1;
    this.rlMenu1 = rlMenu1;
    this.rlReport = rlReport;
    this.tvAddExpert = tvAddExpert;
    this.tvMenu1 = tvMenu1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; it is not attached here.
    View root = inflater.inflate(R.layout.dialog_chat_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_menu_1, rl_menu_1, rl_report, tv_add_expert, tv_menu_1, view_line. The
    // first view not found breaks out with its id still in id, and the later views are never
    // checked.
    missingId: {
      id = R.id.iv_menu_1;
      ImageView ivMenu1 = rootView.findViewById(id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_menu_1;
      RelativeLayout rlMenu1 = rootView.findViewById(id);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tv_add_expert;
      TextView tvAddExpert = rootView.findViewById(id);
      if (tvAddExpert == null) {
        break missingId;
      }

      id = R.id.tv_menu_1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; another root type
      // throws ClassCastException here.
      return new DialogChatMenuBinding((LinearLayout) rootView, ivMenu1, rlMenu1, rlReport,
          tvAddExpert, tvMenu1, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_title_select layout, a LinearLayout root with an ImageView and a TextView. The
 * root itself is also exposed as llTitleSelect. inflate builds the tree and calls bind, which
 * looks up the two child IDs, throws for the first one that is absent, and otherwise constructs
 * the binding.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemTitleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsSelected;

  /**
   * The same object as getRoot, because bind assigns the root view here instead of looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayout llTitleSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemTitleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsSelected, @NonNull LinearLayout llTitleSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIsSelected = ivIsSelected;
    this.llTitleSelect = llTitleSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // If tv_title is missing, the break leaves id as R.id.tv_title, which is the ID the message
    // reports.
    missingId: {
      id = R.id.iv_is_selected;
      ImageView ivIsSelected = rootView.findViewById(id);
      if (ivIsSelected == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is always present. id is not changed,
      // so a later failure still reports the right ID.
      LinearLayout llTitleSelect = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTitleSelectBinding((LinearLayout) rootView, ivIsSelected, llTitleSelect,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_title_selected layout, a LinearLayout root with one ImageView and one TextView.
 * inflate builds the tree and calls bind, which looks up iv_bottom and then tv_content. bind
 * throws for the first one that is missing, otherwise it constructs the binding.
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

public final class ItemTitleSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ItemTitleSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and the parent only shapes layout
    // parameters. The explicit addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // With only two lookups, id is R.id.iv_bottom if the first fails and R.id.tv_content if the
    // second fails.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ItemTitleSelectedBinding((LinearLayout) rootView, ivBottom, tvContent);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

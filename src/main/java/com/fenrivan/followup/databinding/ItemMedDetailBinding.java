/*
 * Binds the item_med_detail layout: a ConstraintLayout root holding a NestFullListView and a date
 * text view. inflate creates the tree from the resource and hands its root to bind. bind looks up
 * both children and throws a NullPointerException naming the first one missing.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public final class ItemMedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestFullListView nestFullListView;

  @NonNull
  public final TextView tvDate;

  private ItemMedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestFullListView nestFullListView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.nestFullListView = nestFullListView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind always gets this item's root.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_med_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This id matches its field name exactly, unlike the snake-case ids elsewhere, and it must
      // stay in step with the id declared in the layout.
      id = R.id.nestFullListView;
      NestFullListView nestFullListView = rootView.findViewById(id);
      if (nestFullListView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemMedDetailBinding((ConstraintLayout) rootView, nestFullListView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_surge_detail_header layout, a LinearLayout root with three TextViews. inflate
 * builds the tree and calls bind. bind checks tv_surge_date, tv_surge_level and tv_surge_name in
 * that order, throws for the first one that is absent, and otherwise constructs the binding.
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

public final class ItemSurgeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSurgeDate;

  @NonNull
  public final TextView tvSurgeLevel;

  @NonNull
  public final TextView tvSurgeName;

  private ItemSurgeDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSurgeDate, @NonNull TextView tvSurgeLevel,
      @NonNull TextView tvSurgeName) {
    this.rootView = rootView;
    this.tvSurgeDate = tvSurgeDate;
    this.tvSurgeLevel = tvSurgeLevel;
    this.tvSurgeName = tvSurgeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurgeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurgeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent only supplies
    // layout parameters. The addView below runs only when attachToParent is true, and then it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_surge_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurgeDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried. For example, a tree
    // without tv_surge_level leaves id as R.id.tv_surge_level, which is the name reported below.
    missingId: {
      id = R.id.tv_surge_date;
      TextView tvSurgeDate = rootView.findViewById(id);
      if (tvSurgeDate == null) {
        break missingId;
      }

      id = R.id.tv_surge_level;
      TextView tvSurgeLevel = rootView.findViewById(id);
      if (tvSurgeLevel == null) {
        break missingId;
      }

      id = R.id.tv_surge_name;
      TextView tvSurgeName = rootView.findViewById(id);
      if (tvSurgeName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded. The cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new ItemSurgeDetailHeaderBinding((LinearLayout) rootView, tvSurgeDate, tvSurgeLevel,
          tvSurgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

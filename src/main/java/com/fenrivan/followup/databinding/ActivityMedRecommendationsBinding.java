/*
 * Holds typed references to the search row, title bar and history text of
 * activity_med_recommendations. inflate loads the layout without attaching it and passes the root
 * to bind. bind looks the three views up in order and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import com.fenrivan.library.widget.TitleBar;

public final class ActivityMedRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvHistory;

  private ActivityMedRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull TitleBar mTitleBar, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.mTitleBar = mTitleBar;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching to parent is done below.
    View root = inflater.inflate(R.layout.activity_med_recommendations, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMedRecommendationsBinding((LinearLayout) rootView, llSearch, mTitleBar,
          tvHistory);
    }
    // Example: if only tvHistory is missing, both earlier checks pass and the message names
    // R.id.tvHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

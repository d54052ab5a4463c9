/*
 * Wraps the follow_up_main layout so callers get its bottom tab view and pager as typed fields
 * instead of repeated lookups. Both inflate overloads lead into bind, which checks that both
 * children exist and only then builds the instance through the private constructor; a missing
 * child ends in a NullPointerException naming its ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.BottomTabView;

public final class FollowUpMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final ViewPager pager;

  private FollowUpMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomTabView bottomTabView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bottomTabView = bottomTabView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters and
    // the add happens explicitly below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_up_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUpMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first missing view,
    // which the message then names.
    missingId: {
      id = R.id.bottomTabView;
      BottomTabView bottomTabView = rootView.findViewById(id);
      if (bottomTabView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new FollowUpMainBinding((FrameLayout) rootView, bottomTabView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the critical list screen: a ConstraintLayout root holding a TitleBar and a RecyclerView.
 * Both inflate overloads inflate the layout and end in bind. bind checks the title bar first and
 * the list second, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public final class ActivityCriticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCriticalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized for nor attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding it to the parent happens below,
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_critical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriticalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, the break happens with id still set to R.id.mTitleBar, so the
      // error names the title bar.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityCriticalListBinding((ConstraintLayout) rootView, mTitleBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

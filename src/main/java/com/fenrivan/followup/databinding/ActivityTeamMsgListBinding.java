/*
 * Wraps the activity_team_msg_list layout and exposes its title bar and list view as fields.
 * inflate builds the view tree and forwards the root to bind. bind can also attach to a tree
 * inflated elsewhere, and it either returns a binding with both children found or throws, never a
 * partial one.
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

/**
 *           DataBinding 生成 布局名 + Binding来生成名字
 */
public final class ActivityTeamMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTeamMsgListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTeamMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here. Attaching happens below and
    // dereferences parent, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_team_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and leaves id holding the id that
    // just failed, which the exception message then reports by resource name.
    missingId: {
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

      return new ActivityTeamMsgListBinding((ConstraintLayout) rootView, mTitleBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

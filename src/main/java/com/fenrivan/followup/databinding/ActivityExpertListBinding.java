/*
 * Holds direct references to the expert list screen's views, found by id once when the binding is
 * created. inflate inflates R.layout.activity_expert_list and passes the root to bind. bind looks
 * up each required id in turn and builds the binding only when every one is found. The first miss
 * ends the lookup with a NullPointerException naming that id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.SearchView;

public final class ActivityExpertListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChecked;

  /**
   * Binding of the included header, built from the view with id rl_title.
   */
  @NonNull
  public final DhccHeadWhiteBinding rlTitle;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvOk;

  private ActivityExpertListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChecked,
      @NonNull DhccHeadWhiteBinding rlTitle, @NonNull SearchView searchView,
      @NonNull TextView tvChecked, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlChecked = rlChecked;
    this.rlTitle = rlTitle;
    this.searchView = searchView;
    this.tvChecked = tvChecked;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false lets parent only supply layout params, and attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertListBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Each break leaves this block with id still naming the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_checked;
      RelativeLayout rlChecked = rootView.findViewById(id);
      if (rlChecked == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View because it is the included header's root, which
      // DhccHeadWhiteBinding.bind wraps next.
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      DhccHeadWhiteBinding binding_rlTitle = DhccHeadWhiteBinding.bind(rlTitle);

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = rootView.findViewById(id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityExpertListBinding((RelativeLayout) rootView, recyclerView, rlChecked,
          binding_rlTitle, searchView, tvChecked, tvOk);
    }
    // getResourceName turns the id into its package:type/name form, such as
    // com.fenrivan.followup:id/tv_ok when tv_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_review_remind layout, a RelativeLayout root holding a header, a divider line,
 * a RecyclerView and a send TextView. inflate always ends in bind, which checks each child in
 * order and throws, naming the first missing id. The header is not exposed as a raw view but
 * wrapped in its own DhccHeadWhiteBinding.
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

public final class ActivityReviewRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DhccHeadWhiteBinding headLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSend;

  private ActivityReviewRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull DhccHeadWhiteBinding headLayout, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.headLayout;
      View headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }
      // The included header is bound as soon as it is found, so any failure inside
      // DhccHeadWhiteBinding.bind surfaces before line, recyclerView and tv_send are checked.
      DhccHeadWhiteBinding binding_headLayout = DhccHeadWhiteBinding.bind(headLayout);

      id = R.id.line;
      // line is kept as a plain View, so a view of any class with this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityReviewRemindBinding((RelativeLayout) rootView, binding_headLayout, line,
          recyclerView, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

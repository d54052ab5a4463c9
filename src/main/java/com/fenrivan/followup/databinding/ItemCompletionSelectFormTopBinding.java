/*
 * Binds item_completion_select_form_top, whose RelativeLayout root holds one text view under
 * tv_topic_name. inflate inflates the layout, adds it to parent when asked, and calls bind. bind
 * throws naming tv_topic_name if that view is absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding class for the layout 'item_completion_select_form_top.xml'.
 */
public final class ItemCompletionSelectFormTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ItemCompletionTopicBinding also uses the ID tv_topic_name; each bind searches only its own
   * root, so the two never mix.
   */
  @NonNull
  public final TextView tvTopicName;

  private ItemCompletionSelectFormTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionSelectFormTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionSelectFormTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_completion_select_form_top, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionSelectFormTopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCompletionSelectFormTopBinding((RelativeLayout) rootView, tvTopicName);
    }
    // There is only one lookup, so the reported name is always tv_topic_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

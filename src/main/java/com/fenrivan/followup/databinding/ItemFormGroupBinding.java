/*
 * Inflates or wraps the item_form_group layout and keeps its root LinearLayout, a nested
 * LinearLayout under ll_parent and a TextView under tv_topic. Inflation always routes through
 * bind. bind resolves both ids in order and either returns a holder with non-null views or throws
 * naming the first missing id.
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

public final class ItemFormGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ll_parent inside the tree. It differs from rootView unless the root itself carries
   * that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTopic;

  private ItemFormGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // ll_parent is checked before tv_topic, so when both are absent the error names ll_parent.
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemFormGroupBinding((LinearLayout) rootView, llParent, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

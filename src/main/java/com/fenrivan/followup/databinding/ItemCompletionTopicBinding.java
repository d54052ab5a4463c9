/*
 * Binds item_completion_topic, a LinearLayout root with a check box and a text view. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up cb_topic and then
 * tv_topic_name, and throws naming the first one that is missing.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding class for the layout 'item_completion_topic.xml'.
 */
public final class ItemCompletionTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cb_topic must be a CheckBox, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbTopic;

  @NonNull
  public final TextView tvTopicName;

  private ItemCompletionTopicBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTopic,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cbTopic = cbTopic;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_completion_topic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionTopicBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cb_topic;
      CheckBox cbTopic = rootView.findViewById(id);
      if (cbTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemCompletionTopicBinding((LinearLayout) rootView, cbTopic, tvTopicName);
    }
    // Example: if cb_topic is found but tv_topic_name is not, id holds R.id.tv_topic_name, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

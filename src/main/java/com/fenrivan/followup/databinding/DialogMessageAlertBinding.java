/*
 * Holds direct references to the views of the dialog_message_alert layout: two LinearLayout rows
 * and a status text under a LinearLayout root. inflate builds the tree unattached, adds it to the
 * parent only on request, and passes it to bind. bind looks up each required id in order and fails
 * on the first one it cannot find. The fields are final and set once.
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

public final class DialogMessageAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeStatus;

  @NonNull
  public final LinearLayout llDeleteMessage;

  @NonNull
  public final TextView tvChangeStatus;

  private DialogMessageAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeStatus, @NonNull LinearLayout llDeleteMessage,
      @NonNull TextView tvChangeStatus) {
    this.rootView = rootView;
    this.llChangeStatus = llChangeStatus;
    this.llDeleteMessage = llDeleteMessage;
    this.tvChangeStatus = tvChangeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root rather than the parent. The
    // root is added afterwards only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAlertBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ll_change_status;
      LinearLayout llChangeStatus = rootView.findViewById(id);
      if (llChangeStatus == null) {
        break missingId;
      }

      id = R.id.ll_delete_message;
      LinearLayout llDeleteMessage = rootView.findViewById(id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = rootView.findViewById(id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here
      // instead of the missing-view exception.
      return new DialogMessageAlertBinding((LinearLayout) rootView, llChangeStatus, llDeleteMessage,
          tvChangeStatus);
    }
    // Reached only through break, with id holding the first id that was not found. For example, if
    // ll_delete_message is absent, the message names that id and tv_change_status is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

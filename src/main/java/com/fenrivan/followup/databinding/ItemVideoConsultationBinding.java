/*
 * Binds the item_video_consultation layout, whose ConstraintLayout root holds one ImageView and
 * seven TextViews, so callers can fill a row through final fields. Both inflate overloads create
 * the tree from the layout and return the result of bind. bind finds each child by ID in a fixed
 * order, stops at the first one that is absent with a NullPointerException naming it, and
 * otherwise passes all eight views and the root to the private constructor. bind also works on a
 * tree inflated elsewhere, as long as its root is a ConstraintLayout with every ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemVideoConsultationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout, so bind rejects a root of any other class
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvBounce;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoChat;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Private, so every instance comes through bind, which has already confirmed that all eight
   * views exist.
   */
  private ItemVideoConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAge, @NonNull TextView tvAppointTime,
      @NonNull TextView tvBounce, @NonNull TextView tvCompleteTime, @NonNull TextView tvGender,
      @NonNull TextView tvGoChat, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvAppointTime = tvAppointTime;
    this.tvBounce = tvBounce;
    this.tvCompleteTime = tvCompleteTime;
    this.tvGender = tvGender;
    this.tvGoChat = tvGoChat;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater gets no parent to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent affects only layout parameters. Attaching happens
    // separately through addView when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_video_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoConsultationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break skips straight to the error path with id still holding the ID just tried. For
    // example, if tv_bounce is missing, iv_avatar, tv_age and tv_appoint_time were found, the
    // remaining four are never searched, and the message reports tv_bounce.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = rootView.findViewById(id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_bounce;
      TextView tvBounce = rootView.findViewById(id);
      if (tvBounce == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_chat;
      TextView tvGoChat = rootView.findViewById(id);
      if (tvGoChat == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires a ConstraintLayout root.
      return new ItemVideoConsultationBinding((ConstraintLayout) rootView, ivAvatar, tvAge,
          tvAppointTime, tvBounce, tvCompleteTime, tvGender, tvGoChat, tvPatientName);
    }
    // Turns the failing numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException whose message starts with a fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

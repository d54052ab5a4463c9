/*
 * Wraps one inflated item row that holds an avatar image, a tag list and five text views, giving
 * typed access to each child view. Callers either inflate the row with one of the two inflate
 * methods or hand an existing view to bind. Both paths end in bind, which looks up every required
 * child by id and builds the holder only when all of them are present. The holder keeps nothing
 * but these final view references, so one instance stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemVideoSfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartVideo;

  @NonNull
  public final TextView tvStatus;

  private ItemVideoSfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvTag, @NonNull TextView tvAge, @NonNull TextView tvPatientName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartVideo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvTag = rvTag;
    this.tvAge = tvAge;
    this.tvPatientName = tvPatientName;
    this.tvStartTime = tvStartTime;
    this.tvStartVideo = tvStartVideo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_video_sf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSfBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, so reaching the
    // return inside it means all seven lookups succeeded in order.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_video;
      TextView tvStartVideo = rootView.findViewById(id);
      if (tvStartVideo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new ItemVideoSfBinding((ConstraintLayout) rootView, ivAvatar, rvTag, tvAge,
          tvPatientName, tvStartTime, tvStartVideo, tvStatus);
    }
    // Turns the failing id into its resource name for the exception message, for example the
    // avatar's name if its lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

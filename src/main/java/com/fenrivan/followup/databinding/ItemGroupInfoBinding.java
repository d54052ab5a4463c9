/*
 * Inflates or wraps the item_group_info layout and holds its root RelativeLayout plus seven child
 * views: an ImageView under iv_add, a CircleImageView under iv_doctor_avatar, a plain View under
 * line, and four TextViews. Either inflate overload builds the tree and passes it to bind. bind
 * checks all seven ids in sequence and either returns a holder whose references are final and
 * non-null or throws naming the first absent id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;

public final class ItemGroupInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as the project's CircleImageView, so the view found under iv_doctor_avatar must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDoctorAvatar;

  /**
   * Typed as plain View, so any widget class under the line id satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvGoodAt;

  private ItemGroupInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull CircleImageView ivDoctorAvatar, @NonNull View line,
      @NonNull TextView tvDoctorDepartment, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorTitle, @NonNull TextView tvGoodAt) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.line = line;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvGoodAt = tvGoodAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. addView then runs only for
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Order is iv_add, iv_doctor_avatar, line, then the four TextViews. With iv_add and tv_good_at
    // both absent, the message names iv_add and the later lookups are skipped.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView tvDoctorDepartment = rootView.findViewById(id);
      if (tvDoctorDepartment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = rootView.findViewById(id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = rootView.findViewById(id);
      if (tvGoodAt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and happens after all seven lookups pass.
      return new ItemGroupInfoBinding((RelativeLayout) rootView, ivAdd, ivDoctorAvatar, line,
          tvDoctorDepartment, tvDoctorName, tvDoctorTitle, tvGoodAt);
    }
    // Builds the message from the id that was current at the break, for example a name ending in
    // id/line when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_form_fill layout and holds its root ConstraintLayout, one ImageView
 * under iv_avatar and five TextViews under the tv_fill_date, tv_fill_date_label, tv_form_name,
 * tv_patient_age and tv_patient_name ids. Callers use either inflate overload or call bind on an
 * existing tree. bind checks the six ids in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemFormFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFillDate;

  @NonNull
  public final TextView tvFillDateLabel;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Only stores references. All null checks happen in bind before this is reached.
   */
  private ItemFormFillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvFillDate, @NonNull TextView tvFillDateLabel,
      @NonNull TextView tvFormName, @NonNull TextView tvPatientAge,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFillDate = tvFillDate;
    this.tvFillDateLabel = tvFillDateLabel;
    this.tvFormName = tvFormName;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create matching layout params. Attachment is done by
    // addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFillBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // With six lookups, order decides the reported id. A tree missing both iv_avatar and
    // tv_patient_name reports iv_avatar, because its check comes first.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById is generic, so the ImageView type comes from the assignment. A view of
      // another class under iv_avatar throws ClassCastException instead of taking the missing-id
      // path.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_fill_date;
      TextView tvFillDate = rootView.findViewById(id);
      if (tvFillDate == null) {
        break missingId;
      }

      id = R.id.tv_fill_date_label;
      TextView tvFillDateLabel = rootView.findViewById(id);
      if (tvFillDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = rootView.findViewById(id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast only after all
      // six lookups have succeeded.
      return new ItemFormFillBinding((ConstraintLayout) rootView, ivAvatar, tvFillDate,
          tvFillDateLabel, tvFormName, tvPatientAge, tvPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

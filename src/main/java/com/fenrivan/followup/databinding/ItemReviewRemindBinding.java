/*
 * Holds typed references into the item_review_remind layout: a RelativeLayout root with a
 * CheckBox, an ImageView and five TextViews. Both inflate overloads inflate the layout, add it to
 * parent only on request, and pass the root to bind. bind finds the seven children in a fixed
 * order and throws a NullPointerException naming the first missing id; otherwise it builds the
 * binding, so no field is null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemReviewRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CheckBox view itself; its checked state lives on the view, and this class keeps no copy of
   * it.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvReviewDate;

  private ItemReviewRemindBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ImageView ivFocus, @NonNull TextView tvDoctorName, @NonNull TextView tvFormName,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientPhone,
      @NonNull TextView tvReviewDate) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivFocus = ivFocus;
    this.tvDoctorName = tvDoctorName;
    this.tvFormName = tvFormName;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvReviewDate = tvReviewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_review_remind, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, and a break carries the last id set out of the block. For
    // example, if cb_check and iv_focus are found but tv_doctor_name is not, the exception names
    // tv_doctor_name and the four later ids are never searched.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = rootView.findViewById(id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all seven lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemReviewRemindBinding((RelativeLayout) rootView, cbCheck, ivFocus, tvDoctorName,
          tvFormName, tvPatientName, tvPatientPhone, tvReviewDate);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

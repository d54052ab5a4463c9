/*
 * Gives typed access to the item_medical_record layout: a CheckBox, an ImageView and three
 * TextViews under a RelativeLayout root. Either inflate overload creates the layout and delegates
 * to bind, which checks each child by id in declaration order and fails on the first one absent. A
 * built instance holds only views already confirmed to exist, exposed as public final fields
 * alongside the root from getRoot.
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

public final class ItemMedicalRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMedicalCourse;

  @NonNull
  public final TextView tvDossierName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvGenderAge;

  /**
   * Only bind calls this, so every argument has passed its null check.
   */
  private ItemMedicalRecordBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivMedicalCourse, @NonNull TextView tvDossierName,
      @NonNull TextView tvFileSize, @NonNull TextView tvGenderAge) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivMedicalCourse = ivMedicalCourse;
    this.tvDossierName = tvDossierName;
    this.tvFileSize = tvFileSize;
    this.tvGenderAge = tvGenderAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      // Each cast throws ClassCastException if the view with this id is of another type, for
      // example a plain TextView where a CheckBox is expected.
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_medical_course;
      ImageView ivMedicalCourse = (ImageView) rootView.findViewById(id);
      if (ivMedicalCourse == null) {
        break missingId;
      }

      id = R.id.tv_dossier_name;
      TextView tvDossierName = (TextView) rootView.findViewById(id);
      if (tvDossierName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_gender_age;
      TextView tvGenderAge = (TextView) rootView.findViewById(id);
      if (tvGenderAge == null) {
        break missingId;
      }

      return new ItemMedicalRecordBinding((RelativeLayout) rootView, checkBox, ivMedicalCourse,
          tvDossierName, tvFileSize, tvGenderAge);
    }
    // getResourceName yields the full name in package:type/entry form, which makes the message
    // point at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes thirteen of its child views
 * as final fields, each found once by id. Both inflate methods end in bind, which looks up every
 * view in a fixed order. It either builds the holder or fails at the first id it cannot find.
 * After that the fields never change, so callers read the views straight off the holder.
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

/**
 * Holds the views of activity_physical_info: the patient header row and the healing details.
 */
public final class ActivityPhysicalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPhysicalNum;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvDepartment;

  /**
   * This is private, so bind is the only way to build one, and only after every view has been
   * found non-null.
   */
  private ActivityPhysicalInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBasicInfo, @NonNull TextView tvPatientName, @NonNull TextView tvGender, @NonNull TextView tvPatientAge, @NonNull TextView tvGroup, @NonNull TextView tvPhysicalNum, @NonNull View viewLine, @NonNull LinearLayout llCompanyName, @NonNull TextView tvCompanyName, @NonNull TextView tvProject, @NonNull TextView tvDate, @NonNull TextView tvHospital, @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.llBasicInfo = llBasicInfo;
    this.tvPatientName = tvPatientName;
    this.tvGender = tvGender;
    this.tvPatientAge = tvPatientAge;
    this.tvGroup = tvGroup;
    this.tvPhysicalNum = tvPhysicalNum;
    this.viewLine = viewLine;
    this.llCompanyName = llCompanyName;
    this.tvCompanyName = tvCompanyName;
    this.tvProject = tvProject;
    this.tvDate = tvDate;
    this.tvHospital = tvHospital;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which was cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are created for it. Because
    // attaching is left to the next step, the inflater returns the layout root itself rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_physical_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before its check, so a break leaves id naming the view that was
    // missing. For example, if tv_gender is absent, the block exits after tv_patient_name was
    // found, and the message names tv_gender.
    missingId: {
      id = R.id.ll_basic_info;
      // findViewById checks rootView itself as well as all of its descendants.
      LinearLayout llBasicInfo = rootView.findViewById(id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = rootView.findViewById(id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_physical_num;
      TextView tvPhysicalNum = rootView.findViewById(id);
      if (tvPhysicalNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // was found.
      return new ActivityPhysicalInfoBinding((LinearLayout) rootView, llBasicInfo, tvPatientName, tvGender, tvPatientAge, tvGroup, tvPhysicalNum, viewLine, llCompanyName, tvCompanyName, tvProject, tvDate, tvHospital, tvDepartment);
    }
    // getResourceName turns the id into a package:type/entry name for the message, and the failure
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

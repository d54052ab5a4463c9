/*
 * Binds the dialog_return_number layout: a LinearLayout root with a reason EditText and TextViews
 * for appointment time and title, patient info and title, cancel and ok. inflate creates the view
 * tree and passes it to bind. bind looks up seven views by id in a fixed order and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogReturnNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimeTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientTitle;

  private DialogReturnNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull TextView tvAppointTime, @NonNull TextView tvAppointTimeTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvPatientInfo,
      @NonNull TextView tvPatientTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimeTitle = tvAppointTimeTitle;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientTitle = tvPatientTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the root itself when
    // attachToParent is true. A null parent with true would make addView throw.
    View root = inflater.inflate(R.layout.dialog_return_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order etReason, tv_appoint_time, tv_appoint_time_title, tv_cancel, tv_ok,
    // tv_patient_info, tv_patient_title. If both tv_cancel and tv_ok were absent, only tv_cancel
    // would be reported, because the search stops at the first miss with id still set to it.
    missingId: {
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = rootView.findViewById(id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_title;
      TextView tvAppointTimeTitle = rootView.findViewById(id);
      if (tvAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_title;
      TextView tvPatientTitle = rootView.findViewById(id);
      if (tvPatientTitle == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to LinearLayout, so a root of any other type
      // throws a ClassCastException here.
      return new DialogReturnNumberBinding((LinearLayout) rootView, etReason, tvAppointTime,
          tvAppointTimeTitle, tvCancel, tvOk, tvPatientInfo, tvPatientTitle);
    }
    // Reached only through a break. id is the resource id that was not found, and getResourceName
    // converts it into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the bulk message log filter screen: four checkboxes, two text inputs and
 * three text views. Both inflate overloads end in bind. bind looks up nine ids one after another
 * with findViewById and aborts at the first absent one with an exception naming it. On success the
 * views and the root LinearLayout are stored in final fields; the root is reached only through
 * getRoot.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityMassLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFailed;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final CheckBox cbSuccess;

  @NonNull
  public final CheckBox cbWeixin;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvPreDate;

  @NonNull
  public final TextView tvSearch;

  /**
   * Called only from bind once every view is found, so all nine public fields hold non-null
   * references.
   */
  private ActivityMassLogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFailed,
      @NonNull CheckBox cbSms, @NonNull CheckBox cbSuccess, @NonNull CheckBox cbWeixin,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvLastDate,
      @NonNull TextView tvPreDate, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cbFailed = cbFailed;
    this.cbSms = cbSms;
    this.cbSuccess = cbSuccess;
    this.cbWeixin = cbWeixin;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvLastDate = tvLastDate;
    this.tvPreDate = tvPreDate;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_mass_log, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassLogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found, which the code after the block
    // reports.
    missingId: {
      // The four checkboxes are checked first, so a missing checkbox is reported before any
      // missing text field.
      id = R.id.cb_failed;
      CheckBox cbFailed = rootView.findViewById(id);
      if (cbFailed == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      CheckBox cbSms = rootView.findViewById(id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.cb_success;
      CheckBox cbSuccess = rootView.findViewById(id);
      if (cbSuccess == null) {
        break missingId;
      }

      id = R.id.cb_weixin;
      CheckBox cbWeixin = rootView.findViewById(id);
      if (cbWeixin == null) {
        break missingId;
      }

      // Reached only after all four checkboxes exist.
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_pre_date;
      TextView tvPreDate = rootView.findViewById(id);
      if (tvPreDate == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nine views are present.
      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMassLogBinding((LinearLayout) rootView, cbFailed, cbSms, cbSuccess,
          cbWeixin, etName, etPhone, tvLastDate, tvPreDate, tvSearch);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, for example the full name of
    // R.id.tv_search when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

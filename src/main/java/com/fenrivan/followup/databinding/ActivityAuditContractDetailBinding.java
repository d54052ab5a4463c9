/*
 * Inflates activity_audit_contract_detail and collects its fifteen required views, an image, a
 * LinearLayout and thirteen text views, into final fields. Control runs from either inflate
 * overload into bind; bind calls findViewById for each id in declaration order and either builds
 * the binding with all fifteen or throws naming the first id it could not find. Callers get a
 * fully populated object or an exception, never a binding with null fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * Holds the views of activity_audit_contract_detail.
 */
public final class ActivityAuditContractDetailBinding implements ViewBinding {
  /**
   * Not found by id: it is the view bind received, cast to LinearLayout, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvIdentityCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorDepartment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvDuration;

  /**
   * The only LinearLayout among the id-bound fields; its element must be a LinearLayout or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llNotExamine;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvAlreadyExamine;

  /**
   * Private constructor: bind is the one place that builds a binding, and only with non-null
   * arguments.
   */
  private ActivityAuditContractDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvName, @NonNull TextView tvGender, @NonNull TextView tvAge, @NonNull TextView tvTelephone, @NonNull TextView tvIdentityCard, @NonNull TextView tvAddress, @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorDepartment, @NonNull TextView tvGroup, @NonNull TextView tvDuration, @NonNull LinearLayout llNotExamine, @NonNull TextView tvExamine, @NonNull TextView tvRefuse, @NonNull TextView tvAlreadyExamine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvGender = tvGender;
    this.tvAge = tvAge;
    this.tvTelephone = tvTelephone;
    this.tvIdentityCard = tvIdentityCard;
    this.tvAddress = tvAddress;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorDepartment = tvDoctorDepartment;
    this.tvGroup = tvGroup;
    this.tvDuration = tvDuration;
    this.llNotExamine = llNotExamine;
    this.tvExamine = tvExamine;
    this.tvRefuse = tvRefuse;
    this.tvAlreadyExamine = tvAlreadyExamine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; when attachToParent is set the root is added to parent
    // right after, so a null parent together with true throws at addView.
    View root = inflater.inflate(R.layout.activity_audit_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditContractDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, which the error path below reads after a break.
    int id;
    // A break from this label skips the return and falls through to the exception; a layout
    // lacking tv_refuse, for example, stops the search there, and tv_already_examine is never
    // looked up.
    missingId: {
      // findViewById matches rootView itself or any descendant and returns null when none carries
      // the id.
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_identity_card;
      TextView tvIdentityCard = rootView.findViewById(id);
      if (tvIdentityCard == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_department;
      TextView tvDoctorDepartment = rootView.findViewById(id);
      if (tvDoctorDepartment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ll_not_examine;
      LinearLayout llNotExamine = rootView.findViewById(id);
      if (llNotExamine == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = rootView.findViewById(id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_already_examine;
      TextView tvAlreadyExamine = rootView.findViewById(id);
      if (tvAlreadyExamine == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root cast happens only now, after the ids were checked.
      return new ActivityAuditContractDetailBinding((LinearLayout) rootView, ivPhoto, tvName, tvGender, tvAge, tvTelephone, tvIdentityCard, tvAddress, tvDoctorName, tvDoctorDepartment, tvGroup, tvDuration, llNotExamine, tvExamine, tvRefuse, tvAlreadyExamine);
    }
    // Turns the integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the resolved name; the exception type is NullPointerException
    // even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

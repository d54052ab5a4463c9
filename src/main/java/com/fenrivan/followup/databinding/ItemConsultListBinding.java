/*
 * Holds typed references to the views of the item_consult_list layout so callers can reach them
 * without repeated lookups. A binding comes from inflate, which builds the layout and hands its
 * root to bind, or from bind called directly on a view that is already built. bind looks up all
 * twenty-eight children by id in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when every view is present. The root must be a LinearLayout, and the fields
 * are final, so each binding stays tied to one view tree.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.fenrivan.followup.widget.CustomShapeImageView;

/**
 * Implements ViewBinding, and narrows getRoot so it returns the LinearLayout root itself rather
 * than a plain View.
 */
public final class ItemConsultListBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed through getRoot, and it is set from the
   * view passed to bind after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrescribe;

  @NonNull
  public final ImageView icIcon;

  /**
   * This field has a widget type from the app, so the view with id iv_doctor_avatar must be of
   * that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDoctorAvatar;

  /**
   * The same type rule applies here: the view with id iv_doctor_image must be a
   * CustomShapeImageView.
   */
  @NonNull
  public final CustomShapeImageView ivDoctorImage;

  @NonNull
  public final ImageView ivDoctorVoice;

  @NonNull
  public final ImageView ivNotPass;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final CustomShapeImageView ivUserImage;

  @NonNull
  public final ImageView ivUserVoice;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlDoctorContent;

  @NonNull
  public final RelativeLayout rlDoctorExceptDate;

  @NonNull
  public final RelativeLayout rlDoctorVoice;

  @NonNull
  public final RelativeLayout rlUserContent;

  @NonNull
  public final RelativeLayout rlUserExceptDate;

  @NonNull
  public final RelativeLayout rlUserVoice;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvDoctorDate;

  @NonNull
  public final TextView tvDoctorSpeechTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPrescribeTime;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserDate;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSpeechTime;

  /**
   * Private, so bind is the only way to create an instance. It receives views that bind has
   * already checked for null, in the same order as the fields.
   */
  private ItemConsultListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPrescribe, @NonNull ImageView icIcon,
      @NonNull CircleImageView ivDoctorAvatar, @NonNull CustomShapeImageView ivDoctorImage,
      @NonNull ImageView ivDoctorVoice, @NonNull ImageView ivNotPass,
      @NonNull CircleImageView ivUserAvatar, @NonNull CustomShapeImageView ivUserImage,
      @NonNull ImageView ivUserVoice, @NonNull LinearLayout llDoctor, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlDoctorContent, @NonNull RelativeLayout rlDoctorExceptDate,
      @NonNull RelativeLayout rlDoctorVoice, @NonNull RelativeLayout rlUserContent,
      @NonNull RelativeLayout rlUserExceptDate, @NonNull RelativeLayout rlUserVoice,
      @NonNull TextView tvDoctorContent, @NonNull TextView tvDoctorDate,
      @NonNull TextView tvDoctorSpeechTime, @NonNull TextView tvLabel,
      @NonNull TextView tvPatientName, @NonNull TextView tvPrescribeTime,
      @NonNull TextView tvSexAge, @NonNull TextView tvUserContent, @NonNull TextView tvUserDate,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSpeechTime) {
    this.rootView = rootView;
    this.clPrescribe = clPrescribe;
    this.icIcon = icIcon;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorImage = ivDoctorImage;
    this.ivDoctorVoice = ivDoctorVoice;
    this.ivNotPass = ivNotPass;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserImage = ivUserImage;
    this.ivUserVoice = ivUserVoice;
    this.llDoctor = llDoctor;
    this.llUser = llUser;
    this.rlDoctorContent = rlDoctorContent;
    this.rlDoctorExceptDate = rlDoctorExceptDate;
    this.rlDoctorVoice = rlDoctorVoice;
    this.rlUserContent = rlUserContent;
    this.rlUserExceptDate = rlUserExceptDate;
    this.rlUserVoice = rlUserVoice;
    this.tvDoctorContent = tvDoctorContent;
    this.tvDoctorDate = tvDoctorDate;
    this.tvDoctorSpeechTime = tvDoctorSpeechTime;
    this.tvLabel = tvLabel;
    this.tvPatientName = tvPatientName;
    this.tvPrescribeTime = tvPrescribeTime;
    this.tvSexAge = tvSexAge;
    this.tvUserContent = tvUserContent;
    this.tvUserDate = tvUserDate;
    this.tvUserName = tvUserName;
    this.tvUserSpeechTime = tvUserSpeechTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call; adding it to a parent is up to the caller unless inflate
    // was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout_ attributes are dropped and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the call returns the layout root rather than the parent; the actual add happens separately
    // below.
    View root = inflater.inflate(R.layout.item_consult_list, parent, false);
    if (attachToParent) {
      // A parent is needed whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the add, so if a view is missing, bind throws but the root stays
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemConsultListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed. The
      // order of these checks decides which id is reported when several views are missing.
      id = R.id.cl_prescribe;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id. The result is cast to the declared type on assignment.
      ConstraintLayout clPrescribe = rootView.findViewById(id);
      if (clPrescribe == null) {
        break missingId;
      }

      id = R.id.ic_icon;
      ImageView icIcon = rootView.findViewById(id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_doctor_image;
      CustomShapeImageView ivDoctorImage = rootView.findViewById(id);
      if (ivDoctorImage == null) {
        break missingId;
      }

      id = R.id.iv_doctor_voice;
      ImageView ivDoctorVoice = rootView.findViewById(id);
      if (ivDoctorVoice == null) {
        break missingId;
      }

      id = R.id.iv_not_pass;
      ImageView ivNotPass = rootView.findViewById(id);
      if (ivNotPass == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CustomShapeImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_voice;
      ImageView ivUserVoice = rootView.findViewById(id);
      if (ivUserVoice == null) {
        break missingId;
      }

      id = R.id.ll_doctor;
      LinearLayout llDoctor = rootView.findViewById(id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_doctor_content;
      RelativeLayout rlDoctorContent = rootView.findViewById(id);
      if (rlDoctorContent == null) {
        break missingId;
      }

      id = R.id.rl_doctor_except_date;
      RelativeLayout rlDoctorExceptDate = rootView.findViewById(id);
      if (rlDoctorExceptDate == null) {
        break missingId;
      }

      id = R.id.rl_doctor_voice;
      RelativeLayout rlDoctorVoice = rootView.findViewById(id);
      if (rlDoctorVoice == null) {
        break missingId;
      }

      id = R.id.rl_user_content;
      RelativeLayout rlUserContent = rootView.findViewById(id);
      if (rlUserContent == null) {
        break missingId;
      }

      id = R.id.rl_user_except_date;
      RelativeLayout rlUserExceptDate = rootView.findViewById(id);
      if (rlUserExceptDate == null) {
        break missingId;
      }

      id = R.id.rl_user_voice;
      RelativeLayout rlUserVoice = rootView.findViewById(id);
      if (rlUserVoice == null) {
        break missingId;
      }

      id = R.id.tv_doctor_content;
      TextView tvDoctorContent = rootView.findViewById(id);
      if (tvDoctorContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_date;
      TextView tvDoctorDate = rootView.findViewById(id);
      if (tvDoctorDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_speech_time;
      TextView tvDoctorSpeechTime = rootView.findViewById(id);
      if (tvDoctorSpeechTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_prescribe_time;
      TextView tvPrescribeTime = rootView.findViewById(id);
      if (tvPrescribeTime == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = rootView.findViewById(id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tv_user_date;
      TextView tvUserDate = rootView.findViewById(id);
      if (tvUserDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last check; once it passes, all twenty-eight views are known to be non-null.
      id = R.id.tv_user_speech_time;
      TextView tvUserSpeechTime = rootView.findViewById(id);
      if (tvUserSpeechTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // given root is not a LinearLayout, even though all children were found.
      return new ItemConsultListBinding((LinearLayout) rootView, clPrescribe, icIcon, ivDoctorAvatar,
          ivDoctorImage, ivDoctorVoice, ivNotPass, ivUserAvatar, ivUserImage, ivUserVoice, llDoctor,
          llUser, rlDoctorContent, rlDoctorExceptDate, rlDoctorVoice, rlUserContent,
          rlUserExceptDate, rlUserVoice, tvDoctorContent, tvDoctorDate, tvDoctorSpeechTime, tvLabel,
          tvPatientName, tvPrescribeTime, tvSexAge, tvUserContent, tvUserDate, tvUserName,
          tvUserSpeechTime);
    }
    // Reachable only by a break, since the block otherwise returns. getResourceName turns the id
    // into its package:type/entry form, so a missing tv_label yields a message ending in
    // :id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failing view is named in the stack trace
    // instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

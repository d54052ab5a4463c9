/*
 * Binds the item_reply_list layout: a LinearLayout root with 24 required descendants of types
 * ImageView, CircleImageView, CustomShapeImageView, LinearLayout, RelativeLayout and TextView.
 * Both inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind
 * resolves the children by id in the same order as the constructor parameters, stops at the first
 * one it cannot find, and throws a NullPointerException with that id's resource name. The private
 * constructor is reached only when all 24 are found, so every public field of a returned binding
 * refers to a live view inside getRoot().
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
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.fenrivan.followup.widget.CustomShapeImageView;

public final class ItemReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbnormalRight;

  /**
   * Typed as the app's CircleImageView, so bind needs the view with this id to be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircleImageView ivDoctorHead;

  /**
   * Typed as CustomShapeImageView; the same type rule applies to ivUserImage.
   */
  @NonNull
  public final CustomShapeImageView ivDoctorImage;

  @NonNull
  public final ImageView ivDoctorVoice;

  @NonNull
  public final CircleImageView ivPeopleHead;

  @NonNull
  public final CustomShapeImageView ivUserImage;

  @NonNull
  public final ImageView ivUserVoice;

  @NonNull
  public final LinearLayout llDoctor;

  /**
   * Despite the ll prefix this field is a RelativeLayout. The field type follows the layout, so
   * code that treats it as a LinearLayout will not compile; the same holds for llUserContent.
   */
  @NonNull
  public final RelativeLayout llDoctorContent;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final RelativeLayout llUserContent;

  @NonNull
  public final RelativeLayout rlDoctorVoice;

  @NonNull
  public final RelativeLayout rlUserVoice;

  @NonNull
  public final TextView tvAbnormalContent;

  @NonNull
  public final TextView tvAbnormalRight;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvDoctorDate;

  @NonNull
  public final TextView tvDoctorSpeechTime;

  @NonNull
  public final TextView tvFormDate;

  @NonNull
  public final TextView tvPeopleContent;

  @NonNull
  public final TextView tvPeopleDate;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvUserSpeechTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order matches the order of the lookups there.
   */
  private ItemReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAbnormalRight, @NonNull CircleImageView ivDoctorHead,
      @NonNull CustomShapeImageView ivDoctorImage, @NonNull ImageView ivDoctorVoice,
      @NonNull CircleImageView ivPeopleHead, @NonNull CustomShapeImageView ivUserImage,
      @NonNull ImageView ivUserVoice, @NonNull LinearLayout llDoctor,
      @NonNull RelativeLayout llDoctorContent, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llPeople, @NonNull RelativeLayout llUserContent,
      @NonNull RelativeLayout rlDoctorVoice, @NonNull RelativeLayout rlUserVoice,
      @NonNull TextView tvAbnormalContent, @NonNull TextView tvAbnormalRight,
      @NonNull TextView tvDoctorContent, @NonNull TextView tvDoctorDate,
      @NonNull TextView tvDoctorSpeechTime, @NonNull TextView tvFormDate,
      @NonNull TextView tvPeopleContent, @NonNull TextView tvPeopleDate,
      @NonNull TextView tvPeopleName, @NonNull TextView tvUserSpeechTime) {
    this.rootView = rootView;
    this.ivAbnormalRight = ivAbnormalRight;
    this.ivDoctorHead = ivDoctorHead;
    this.ivDoctorImage = ivDoctorImage;
    this.ivDoctorVoice = ivDoctorVoice;
    this.ivPeopleHead = ivPeopleHead;
    this.ivUserImage = ivUserImage;
    this.ivUserVoice = ivUserVoice;
    this.llDoctor = llDoctor;
    this.llDoctorContent = llDoctorContent;
    this.llForm = llForm;
    this.llPeople = llPeople;
    this.llUserContent = llUserContent;
    this.rlDoctorVoice = rlDoctorVoice;
    this.rlUserVoice = rlUserVoice;
    this.tvAbnormalContent = tvAbnormalContent;
    this.tvAbnormalRight = tvAbnormalRight;
    this.tvDoctorContent = tvDoctorContent;
    this.tvDoctorDate = tvDoctorDate;
    this.tvDoctorSpeechTime = tvDoctorSpeechTime;
    this.tvFormDate = tvFormDate;
    this.tvPeopleContent = tvPeopleContent;
    this.tvPeopleDate = tvPeopleDate;
    this.tvPeopleName = tvPeopleName;
    this.tvUserSpeechTime = tvUserSpeechTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root's layout_ attributes have no
    // container to be measured against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Adding the view is left to the step below, where
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches rootView and its descendants for it, and breaks out on null.
    // Because id is written first, a break always carries the failing id out of the block.
    missingId: {
      id = R.id.iv_abnormal_right;
      ImageView ivAbnormalRight = rootView.findViewById(id);
      if (ivAbnormalRight == null) {
        break missingId;
      }

      id = R.id.iv_doctor_head;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id but of an unrelated class throws ClassCastException instead of reaching the
      // null check.
      CircleImageView ivDoctorHead = rootView.findViewById(id);
      if (ivDoctorHead == null) {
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

      id = R.id.iv_people_head;
      CircleImageView ivPeopleHead = rootView.findViewById(id);
      if (ivPeopleHead == null) {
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

      id = R.id.ll_doctor_content;
      // Assigned to RelativeLayout, so ll_doctor_content must be a RelativeLayout in the layout,
      // whatever its prefix suggests.
      RelativeLayout llDoctorContent = rootView.findViewById(id);
      if (llDoctorContent == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = rootView.findViewById(id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_user_content;
      RelativeLayout llUserContent = rootView.findViewById(id);
      if (llUserContent == null) {
        break missingId;
      }

      id = R.id.rl_doctor_voice;
      RelativeLayout rlDoctorVoice = rootView.findViewById(id);
      if (rlDoctorVoice == null) {
        break missingId;
      }

      id = R.id.rl_user_voice;
      RelativeLayout rlUserVoice = rootView.findViewById(id);
      if (rlUserVoice == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_content;
      TextView tvAbnormalContent = rootView.findViewById(id);
      if (tvAbnormalContent == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_right;
      TextView tvAbnormalRight = rootView.findViewById(id);
      if (tvAbnormalRight == null) {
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

      // For example, if every view up to tv_doctor_date is present but tv_doctor_speech_time is
      // missing, the break leaves id equal to R.id.tv_doctor_speech_time and the five later
      // lookups are skipped.
      id = R.id.tv_doctor_speech_time;
      TextView tvDoctorSpeechTime = rootView.findViewById(id);
      if (tvDoctorSpeechTime == null) {
        break missingId;
      }

      id = R.id.tv_form_date;
      TextView tvFormDate = rootView.findViewById(id);
      if (tvFormDate == null) {
        break missingId;
      }

      id = R.id.tv_people_content;
      TextView tvPeopleContent = rootView.findViewById(id);
      if (tvPeopleContent == null) {
        break missingId;
      }

      id = R.id.tv_people_date;
      TextView tvPeopleDate = rootView.findViewById(id);
      if (tvPeopleDate == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = rootView.findViewById(id);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_user_speech_time;
      TextView tvUserSpeechTime = rootView.findViewById(id);
      if (tvUserSpeechTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 24 lookups succeed. A root of
      // another type therefore passes every lookup and then throws ClassCastException.
      return new ItemReplyListBinding((LinearLayout) rootView, ivAbnormalRight, ivDoctorHead,
          ivDoctorImage, ivDoctorVoice, ivPeopleHead, ivUserImage, ivUserVoice, llDoctor,
          llDoctorContent, llForm, llPeople, llUserContent, rlDoctorVoice, rlUserVoice,
          tvAbnormalContent, tvAbnormalRight, tvDoctorContent, tvDoctorDate, tvDoctorSpeechTime,
          tvFormDate, tvPeopleContent, tvPeopleDate, tvPeopleName, tvUserSpeechTime);
    }
    // Reached only by a break. getResourceName turns the saved numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the page_healing_modify layout. A caller gets an instance
 * either from inflate, which builds the layout and hands its root to bind, or from bind on a view
 * tree that is already inflated. bind looks up each required child by id and stops at the first
 * one it cannot find, throwing an exception that names that id. Every field is final and set once
 * by the private constructor, so an instance holds the views found at bind time; the included head
 * view gets its own DhccHeadBinding.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.media.RecordButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing the concrete binding type.
 */
public final class PageHealingModifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to RelativeLayout,
   * so a root of another class fails with ClassCastException, but only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final EditText etProcessMark;

  @NonNull
  public final EditText etProcessType;

  @NonNull
  public final EditText etSigns;

  @NonNull
  public final EditText etSymptoms;

  @NonNull
  public final EditText etZhuSu;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * Holds a nested binding rather than a raw View; its child views are resolved by
   * DhccHeadBinding.bind over the included head view.
   */
  @NonNull
  public final DhccHeadBinding head;

  @NonNull
  public final ImageView ivSigns;

  @NonNull
  public final ImageView ivSymptoms;

  @NonNull
  public final ImageView ivZhuSu;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  @NonNull
  public final LinearLayout llTakeMic;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llTakePic;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final RelativeLayout rlForm;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvCourseDate;

  /**
   * Typed as ImageView; bind assigns the found view to this type, so the element with this id must
   * be an ImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvRecordButton;

  @NonNull
  public final TextView tvUsualTitle;

  private PageHealingModifyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RecordButton btnRecord, @NonNull CheckBox cbCheckAll,
      @NonNull EditText etProcessMark, @NonNull EditText etProcessType, @NonNull EditText etSigns,
      @NonNull EditText etSymptoms, @NonNull EditText etZhuSu, @NonNull TagFlowLayout flowLayout,
      @NonNull DhccHeadBinding head, @NonNull ImageView ivSigns, @NonNull ImageView ivSymptoms,
      @NonNull ImageView ivZhuSu, @NonNull View lineFirst, @NonNull View lineSecond,
      @NonNull LinearLayout llTakeMic, @NonNull LinearLayout llTakePhoto,
      @NonNull LinearLayout llTakePic, @NonNull RecyclerView otherRecyclerView,
      @NonNull RecyclerView photoRecyclerView, @NonNull RelativeLayout rlForm,
      @NonNull TextView tvAttachment, @NonNull TextView tvCourseDate,
      @NonNull ImageView tvRecordButton, @NonNull TextView tvUsualTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnRecord = btnRecord;
    this.cbCheckAll = cbCheckAll;
    this.etProcessMark = etProcessMark;
    this.etProcessType = etProcessType;
    this.etSigns = etSigns;
    this.etSymptoms = etSymptoms;
    this.etZhuSu = etZhuSu;
    this.flowLayout = flowLayout;
    this.head = head;
    this.ivSigns = ivSigns;
    this.ivSymptoms = ivSymptoms;
    this.ivZhuSu = ivZhuSu;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.llTakeMic = llTakeMic;
    this.llTakePhoto = llTakePhoto;
    this.llTakePic = llTakePic;
    this.otherRecyclerView = otherRecyclerView;
    this.photoRecyclerView = photoRecyclerView;
    this.rlForm = rlForm;
    this.tvAttachment = tvAttachment;
    this.tvCourseDate = tvCourseDate;
    this.tvRecordButton = tvRecordButton;
    this.tvUsualTitle = tvUsualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view on every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static PageHealingModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHealingModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent, while
    // still using the parent to build LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.page_healing_modify, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the value handed to bind equal to the layout root, which
      // bind then casts as the RelativeLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHealingModifyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end; the success path
    // returns from inside it. Example: if et_signs is absent, the five earlier lookups succeed, id
    // becomes R.id.et_signs, findViewById returns null, the break skips every later lookup, and
    // the message names et_signs.
    missingId: {
      id = R.id.bottom;
      // findViewById checks the root itself and then its descendants, returning the first match or
      // null.
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_record;
      RecordButton btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cb_check_all;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.et_process_mark;
      EditText etProcessMark = rootView.findViewById(id);
      if (etProcessMark == null) {
        break missingId;
      }

      id = R.id.et_process_type;
      EditText etProcessType = rootView.findViewById(id);
      if (etProcessType == null) {
        break missingId;
      }

      id = R.id.et_signs;
      EditText etSigns = rootView.findViewById(id);
      if (etSigns == null) {
        break missingId;
      }

      id = R.id.et_symptoms;
      EditText etSymptoms = rootView.findViewById(id);
      if (etSymptoms == null) {
        break missingId;
      }

      id = R.id.et_zhu_su;
      EditText etZhuSu = rootView.findViewById(id);
      if (etZhuSu == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the head binding is built even when a later id turns
      // out to be missing; it is then dropped along with the rest.
      DhccHeadBinding binding_head = DhccHeadBinding.bind(head);

      id = R.id.iv_signs;
      ImageView ivSigns = rootView.findViewById(id);
      if (ivSigns == null) {
        break missingId;
      }

      id = R.id.iv_symptoms;
      ImageView ivSymptoms = rootView.findViewById(id);
      if (ivSymptoms == null) {
        break missingId;
      }

      id = R.id.iv_zhu_su;
      ImageView ivZhuSu = rootView.findViewById(id);
      if (ivZhuSu == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = rootView.findViewById(id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line_second;
      View lineSecond = rootView.findViewById(id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.ll_take_mic;
      LinearLayout llTakeMic = rootView.findViewById(id);
      if (llTakeMic == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_pic;
      LinearLayout llTakePic = rootView.findViewById(id);
      if (llTakePic == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      RecyclerView otherRecyclerView = rootView.findViewById(id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = rootView.findViewById(id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_form;
      RelativeLayout rlForm = rootView.findViewById(id);
      if (rlForm == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView tvCourseDate = rootView.findViewById(id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_record_button;
      ImageView tvRecordButton = rootView.findViewById(id);
      if (tvRecordButton == null) {
        break missingId;
      }

      id = R.id.tv_usual_title;
      TextView tvUsualTitle = rootView.findViewById(id);
      if (tvUsualTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new PageHealingModifyBinding((RelativeLayout) rootView, bottom, btnRecord, cbCheckAll,
          etProcessMark, etProcessType, etSigns, etSymptoms, etZhuSu, flowLayout, binding_head,
          ivSigns, ivSymptoms, ivZhuSu, lineFirst, lineSecond, llTakeMic, llTakePhoto, llTakePic,
          otherRecyclerView, photoRecyclerView, rlForm, tvAttachment, tvCourseDate, tvRecordButton,
          tvUsualTitle);
    }
    // Turns the numeric id into its resource name so the message names the missing view;
    // getResources().getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as NullPointerException, which bind throws as the binding's failure
    // type instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

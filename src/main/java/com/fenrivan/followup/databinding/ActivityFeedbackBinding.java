/*
 * Holds direct references to the feedback screen's views, found by id once when the binding is
 * created. inflate inflates R.layout.activity_feedback and hands the root to bind. bind checks
 * nine ids in order and builds the binding only when all are present, otherwise throwing a
 * NullPointerException that names the first missing one. llMain is not looked up: it is the root
 * itself, so it and rootView are the same object.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llCapture;

  /**
   * Same object as the root returned by getRoot, not a child view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llXuanJiao;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvSend;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCall, @NonNull LinearLayout llCapture,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMedia, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llXuanJiao, @NonNull ListView lvData, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivCall = ivCall;
    this.llCapture = llCapture;
    this.llMain = llMain;
    this.llMedia = llMedia;
    this.llPhoto = llPhoto;
    this.llXuanJiao = llXuanJiao;
    this.lvData = lvData;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Breaking out skips the return below and lands on the throw.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_capture;
      LinearLayout llCapture = rootView.findViewById(id);
      if (llCapture == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_media;
      LinearLayout llMedia = rootView.findViewById(id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_xuan_jiao;
      LinearLayout llXuanJiao = rootView.findViewById(id);
      if (llXuanJiao == null) {
        break missingId;
      }

      id = R.id.lv_data;
      // Typed as ListView, so any adapter set on it must be a ListAdapter.
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContent, ivAdd, ivCall,
          llCapture, llMain, llMedia, llPhoto, llXuanJiao, lvData, tvSend);
    }
    // For example, a layout lacking lv_data yields a message ending in id/lv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_msg_list layout: two ImageViews and three TextViews under a
 * RelativeLayout root. Callers get an instance from inflate, which builds the layout and calls
 * bind, or from bind on an existing view. bind looks up iv_msg, iv_red_point, tv_content,
 * tv_patient_name and tv_time in that order and builds the object only if all five exist, so the
 * public fields are never null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and has already checked every view.
   */
  private ItemMsgListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivRedPoint, @NonNull TextView tvContent, @NonNull TextView tvPatientName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivRedPoint = ivRedPoint;
    this.tvContent = tvContent;
    this.tvPatientName = tvPatientName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here affects only the root's layout params; attachment is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups decides the error: if iv_red_point and tv_time are both missing, id still
      // holds iv_red_point when the block is left.
      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = (ImageView) rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = (TextView) rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMsgListBinding((RelativeLayout) rootView, ivMsg, ivRedPoint, tvContent,
          tvPatientName, tvTime);
    }
    // The message is built from the resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

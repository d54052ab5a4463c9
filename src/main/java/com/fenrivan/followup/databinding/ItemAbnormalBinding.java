/*
 * Holds typed references for the item_abnormal layout: a RelativeLayout root with four image views
 * and three text views for content, name and time. bind looks up all seven children in a fixed
 * order, stops at the first that is missing and names it in a NullPointerException. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind. The constructor is
 * private, so every instance comes from bind with all seven views present.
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

public final class ItemAbnormalBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivAbnormalLogo;

  public final ImageView ivAbnormalLogoBorder;

  public final ImageView ivLine;

  public final ImageView ivRight;

  public final TextView tvContent;

  public final TextView tvName;

  public final TextView tvTime;

  private ItemAbnormalBinding(RelativeLayout rootView, ImageView ivAbnormalLogo,
      ImageView ivAbnormalLogoBorder, ImageView ivLine, ImageView ivRight, TextView tvContent,
      TextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.ivAbnormalLogo = ivAbnormalLogo;
    this.ivAbnormalLogoBorder = ivAbnormalLogoBorder;
    this.ivLine = ivLine;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order logo, logo border, line, right, content, name, time, and
    // id is reassigned before each. For example, if tv_name and tv_time are both absent, the break
    // happens at tv_name and the message names only that view.
    missingId: {
      id = R.id.iv_abnormal_logo;
      ImageView ivAbnormalLogo = rootView.findViewById(id);
      if (ivAbnormalLogo == null) {
        break missingId;
      }

      id = R.id.iv_abnormal_logo_border;
      ImageView ivAbnormalLogoBorder = rootView.findViewById(id);
      if (ivAbnormalLogoBorder == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a tree with all seven ids
      // present but the wrong root type fails here with ClassCastException.
      return new ItemAbnormalBinding((RelativeLayout) rootView, ivAbnormalLogo,
          ivAbnormalLogoBorder, ivLine, ivRight, tvContent, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

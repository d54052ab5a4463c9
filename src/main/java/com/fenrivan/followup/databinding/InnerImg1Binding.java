/*
 * Holds typed views for the inner_img1 layout: a RelativeLayout root, a delete icon, a photo, a
 * name label and rlImg. Binding looks up the three child views by id in a fixed order and stops at
 * the first absent one, reporting its resource name in a NullPointerException.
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

public final class InnerImg1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDel;

  public final ImageView ivPhoto;

  public final RelativeLayout rlImg;

  public final TextView tvName;

  private InnerImg1Binding(RelativeLayout rootView, ImageView ivDel, ImageView ivPhoto,
      RelativeLayout rlImg, TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.rlImg = rlImg;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerImg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerImg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inner_img1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerImg1Binding bind(@NonNull View rootView) {
    // The label lets each failed lookup jump straight to the error path below, while id keeps the
    // value of the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rlImg needs no lookup because it is the root itself, so rlImg and getRoot() return the
      // same object. The cast only succeeds when the layout's top element is a RelativeLayout.
      RelativeLayout rlImg = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new InnerImg1Binding((RelativeLayout) rootView, ivDel, ivPhoto, rlImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inner_img2 layout, whose root is a ConstraintLayout holding a delete ImageView and a
 * CustomShapeImageView photo. bind resolves iv_del and then iv_photo, and on success builds the
 * holder. rlImg is not looked up but taken as the root, so the same ConstraintLayout is reachable
 * as both rlImg and getRoot().
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CustomShapeImageView;

public final class InnerImg2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivDel;

  public final CustomShapeImageView ivPhoto;

  public final ConstraintLayout rlImg;

  private InnerImg2Binding(ConstraintLayout rootView, ImageView ivDel,
      CustomShapeImageView ivPhoto, ConstraintLayout rlImg) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.rlImg = rlImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerImg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerImg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. Attaching, when requested, is done by addView on
    // the given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.inner_img2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerImg2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findViewById is generic, so the result is cast to CustomShapeImageView at assignment. If
      // iv_photo exists but is a different view class, this line throws ClassCastException instead
      // of taking the missing-id path.
      CustomShapeImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      ConstraintLayout rlImg = (ConstraintLayout) rootView;

      return new InnerImg2Binding((ConstraintLayout) rootView, ivDel, ivPhoto, rlImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

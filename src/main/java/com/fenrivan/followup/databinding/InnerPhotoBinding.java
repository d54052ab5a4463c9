/*
 * Gives typed access to the inner_photo layout: a RelativeLayout root with delete, photo and play
 * image views. bind checks them in that order, iv_del, iv_photo, iv_play, and the first one that
 * cannot be found is named in the thrown NullPointerException. The holder is constructed only when
 * all three exist.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class InnerPhotoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDel;

  public final ImageView ivPhoto;

  public final ImageView ivPlay;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private InnerPhotoBinding(RelativeLayout rootView, ImageView ivDel, ImageView ivPhoto,
      ImageView ivPlay) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inner_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerPhotoBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so if both iv_photo and iv_play are absent, the
    // message reports only iv_photo, the earlier of the two.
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

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      return new InnerPhotoBinding((RelativeLayout) rootView, ivDel, ivPhoto, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_photo_bottom layout, exposing three text views (cancel, select-picture and
 * take-photo) under a LinearLayout root. inflate creates the tree detached, optionally adds it to
 * the parent, and passes it to bind. bind resolves the ids in the order tv_cancel,
 * tv_select_picture, tv_take_photo and stops at the first one that is absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogPhotoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectPicture;

  @NonNull
  public final TextView tvTakePhoto;

  private DialogPhotoBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectPicture, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectPicture = tvSelectPicture;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned view as the layout root, which bind
    // must search and cast. If attachToParent is true, a null parent throws.
    View root = inflater.inflate(R.layout.dialog_photo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      TextView tvSelectPicture = rootView.findViewById(id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new DialogPhotoBottomBinding((LinearLayout) rootView, tvCancel, tvSelectPicture,
          tvTakePhoto);
    }
    // Example: if tv_select_picture is missing, tv_cancel is found, the block breaks with id set
    // to tv_select_picture, and the exception names it. tv_take_photo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

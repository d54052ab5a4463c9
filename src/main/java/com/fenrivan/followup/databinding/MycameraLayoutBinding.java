/*
 * Binds the mycamera_layout layout, whose root RelativeLayout holds cancel, capture and confirm
 * buttons, a FrameLayout preview area and two LinearLayout groups. bind searches six ids in order
 * and fails with a NullPointerException naming the first missing one. The root itself is exposed
 * twice, as getRoot() and as rlRoot.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import cn.com.dorlatec.dossier.widget.CaptureButton;

public final class MycameraLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cameraCancel;

  /**
   * CaptureButton comes from an external widget package, so the layout must declare that class at
   * camera_capture or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final CaptureButton cameraCapture;

  @NonNull
  public final Button cameraOk;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private MycameraLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button cameraCancel,
      @NonNull CaptureButton cameraCapture, @NonNull Button cameraOk,
      @NonNull FrameLayout cameraPreview, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.cameraCancel = cameraCancel;
    this.cameraCapture = cameraCapture;
    this.cameraOk = cameraOk;
    this.cameraPreview = cameraPreview;
    this.llBottom = llBottom;
    this.llPhoto = llPhoto;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added to parent only when attachToParent is true, so parent may
    // be null only when that flag is false.
    View root = inflater.inflate(R.layout.mycamera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycameraLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block, carrying id to the exception code
    // below.
    missingId: {
      id = R.id.camera_cancel;
      Button cameraCancel = rootView.findViewById(id);
      if (cameraCancel == null) {
        break missingId;
      }

      id = R.id.camera_capture;
      CaptureButton cameraCapture = rootView.findViewById(id);
      if (cameraCapture == null) {
        break missingId;
      }

      id = R.id.camera_ok;
      Button cameraOk = rootView.findViewById(id);
      if (cameraOk == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root view cast to RelativeLayout, so it and
      // getRoot() return the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The root is cast twice, both times to RelativeLayout, and if the layout's root is another
      // class the cast throws ClassCastException.
      return new MycameraLayoutBinding((RelativeLayout) rootView, cameraCancel, cameraCapture,
          cameraOk, cameraPreview, llBottom, llPhoto, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

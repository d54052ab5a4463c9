package cn.com.dorlatec.dossier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.dossier.R;

/**
 * Binding of activity_camera_2: the preview (textureView), shutter (btnRecord), camera switch, the strip of taken pictures (llPhoto) and cancel / done.
 */
public abstract class ActivityCamera2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnOk;

  @NonNull
  public final cn.com.dorlatec.dossier.widget.CaptureButton btnRecord;

  @NonNull
  public final android.widget.ImageView btnSwitchCamera;

  @NonNull
  public final android.widget.LinearLayout llPhoto;

  @NonNull
  public final android.view.TextureView textureView;

  protected ActivityCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel, android.widget.TextView btnOk, cn.com.dorlatec.dossier.widget.CaptureButton btnRecord, android.widget.ImageView btnSwitchCamera, android.widget.LinearLayout llPhoto, android.view.TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnRecord = btnRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.llPhoto = llPhoto;
    this.textureView = textureView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_camera_2, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_camera_2, null, false, null);
  }

  public static ActivityCamera2Binding bind(@NonNull View view) {
    return (ActivityCamera2Binding) bind(null, view, R.layout.activity_camera_2);
  }
}

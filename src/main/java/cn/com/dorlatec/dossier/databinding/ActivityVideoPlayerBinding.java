/*
 * Gives typed access to the video player screen's VideoView. Instances come from inflate or bind,
 * and the subclass below supplies the view it found by id.
 */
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
 * Binding of activity_video_player: the full-screen VideoView.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, which is zero for this
   * layout.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_video_player, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_video_player, null, false, null);
  }

  /**
   * The lookup result is cast to this type, so the view must be the root of an
   * activity_video_player layout.
   */
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return (ActivityVideoPlayerBinding) bind(null, view, R.layout.activity_video_player);
  }
}

/*
 * Gives typed access to the views of R.layout.activity_video_setting and creates bindings for that
 * layout. The static inflate methods build the layout through ViewDataBinding.inflateInternal, and
 * the bind methods attach to a view tree that already holds it. Both return this abstract type,
 * whose view fields the protected constructor fills once. The overloads that take no component
 * forward to their deprecated siblings with DataBindingUtil.getDefaultComponent(), so callers
 * normally never pass a component.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.suke.widget.SwitchButton;
import android.widget.TextView;
import com.fenrivan.library.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * Binds R.layout.activity_video_setting: the video consultation switch, its price and scheduling rows and the service notice link. No variables.
 */
public abstract class ActivityVideoSettingBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlConsultPrice;

  @NonNull
  public final RelativeLayout rlScheduling;

  /**
   * The binding sets no listener or checked state on this switch; any code reacting to it must
   * register its own listener.
   */
  @NonNull
  public final SwitchButton sbVideo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSchedulingInfo;

  @NonNull
  public final TextView tvServiceInstructions;

  /**
   * Receives the views the concrete subclass has already located; _localFieldCount tells the base
   * class how many observable fields it may watch, and the subclass passes 0.
   */
  protected ActivityVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout llContent, RelativeLayout rlConsultPrice, RelativeLayout rlScheduling, SwitchButton sbVideo, TitleBar titleBar, TextView tvPrice, TextView tvSchedulingInfo, TextView tvServiceInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llContent = llContent;
    this.rlConsultPrice = rlConsultPrice;
    this.rlScheduling = rlScheduling;
    this.sbVideo = sbVideo;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvSchedulingInfo = tvSchedulingInfo;
    this.tvServiceInstructions = tvServiceInstructions;
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default component, so binding adapters resolve the same way as
    // everywhere else in the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityVideoSettingBinding>inflateInternal(inflater, R.layout.activity_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityVideoSettingBinding>inflateInternal(inflater, R.layout.activity_video_setting, null, false, component);
  }

  public static ActivityVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_video_setting tree, because the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (ActivityVideoSettingBinding)bind(component, view, R.layout.activity_video_setting);
  }
}

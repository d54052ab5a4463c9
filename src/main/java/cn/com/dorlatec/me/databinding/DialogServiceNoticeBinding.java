/*
 * Holds the single ok button of the service-notice dialog as a public final field. An instance is
 * made either by inflating R.layout.dialog_service_notice through inflate or by wrapping an
 * inflated view through bind. Each route defers to ViewDataBinding's static helpers, which
 * construct the concrete subclass. The inflate and bind overloads that are not deprecated only add
 * DataBindingUtil's default component before delegating to their deprecated twins.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * Binds R.layout.dialog_service_notice (and dialog_open_video, laid out alike): the video service notice and its ok button. No variables.
 */
public abstract class DialogServiceNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  /**
   * The subclass passes 0 observable fields and the view it found for tv_ok.
   */
  protected DialogServiceNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below, and both use the same
    // layout id.
    return ViewDataBinding.<DialogServiceNoticeBinding>inflateInternal(inflater, R.layout.dialog_service_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogServiceNoticeBinding>inflateInternal(inflater, R.layout.dialog_service_notice, null, false, component);
  }

  public static DialogServiceNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_service_notice, since the layout id
    // selects which binding is built.
    return (DialogServiceNoticeBinding)bind(component, view, R.layout.dialog_service_notice);
  }
}

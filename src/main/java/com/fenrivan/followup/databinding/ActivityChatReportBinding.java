/*
 * Exposes the four views of activity_chat_report as final fields and provides static factories
 * that produce instances of this type. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_chat_report. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The object returned is a subclass instance whose
 * constructor passes the views it found up to the protected constructor here.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

/**
 * Base type with the views of activity_chat_report. Instances come from inflate or bind, and the
 * concrete subclass fills the fields.
 */
public abstract class ActivityChatReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCommit;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImage;

  @NonNull
  public final android.widget.TextView tvStatus;

  protected ActivityChatReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCommit, android.widget.EditText etContent, androidx.recyclerview.widget.RecyclerView rvImage, android.widget.TextView tvStatus) {
    // The parent records the root and the count of observed local fields before the four views are
    // stored. ActivityChatReportBindingImpl passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.rvImage = rvImage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without being attached anywhere.
    // The caller must place getRoot() in a view hierarchy itself.
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, null, false, component);
  }

  public static ActivityChatReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The library method returns ViewDataBinding, so the result is cast back to this type.
    return (ActivityChatReportBinding)bind(component, view, R.layout.activity_chat_report);
  }
}

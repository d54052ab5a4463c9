/*
 * Declares typed fields for the views of the activity_mass_message layout, plus static factories
 * that build a binding through the data binding library. The constructor only stores views it is
 * handed; a concrete subclass finds them in the view tree. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the component overloads. Those then call
 * ViewDataBinding.inflateInternal or bind with this layout's ID, so every path ends in the same
 * two library calls. rlTitle is the one field that can be null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class ActivityMassMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final CheckBox cbWeixin;

  @NonNull
  public final ConstraintLayout clSmsTip;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flTemplateList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSmsTip;

  @NonNull
  public final LinearLayout llInsertLink;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ListView lvTemplate;

  @NonNull
  public final ConstraintLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSend;

  /**
   * Nested binding for an included title layout; the subclass passes null when no view with that
   * ID is found, so callers must check it before use.
   */
  @Nullable
  public final DhccHeadWhiteBinding rlTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSmsTip1;

  @NonNull
  public final TextView tvSmsTip2;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0. The remaining parameters are stored unchanged.
   */
  protected ActivityMassMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, CheckBox cbSms, CheckBox cbWeixin, ConstraintLayout clSmsTip,
      EditText etContent, FrameLayout flTemplateList, ImageView ivArrow, ImageView ivSmsTip,
      LinearLayout llInsertLink, LinearLayout llTemplate, LinearLayout llTop,
      ListView lvTemplate, ConstraintLayout rlMessage, RelativeLayout rlSend,
      DhccHeadWhiteBinding rlTitle, TextView tvAdd, TextView tvSmsTip1, TextView tvSmsTip2,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cbSms = cbSms;
    this.cbWeixin = cbWeixin;
    this.clSmsTip = clSmsTip;
    this.etContent = etContent;
    this.flTemplateList = flTemplateList;
    this.ivArrow = ivArrow;
    this.ivSmsTip = ivSmsTip;
    this.llInsertLink = llInsertLink;
    this.llTemplate = llTemplate;
    this.llTop = llTop;
    this.lvTemplate = lvTemplate;
    this.rlMessage = rlMessage;
    this.rlSend = rlSend;
    this.rlTitle = rlTitle;
    this.tvAdd = tvAdd;
    this.tvSmsTip1 = tvSmsTip1;
    this.tvSmsTip2 = tvSmsTip2;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent, so any component set through
    // DataBindingUtil is applied without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and returns the matching binding; the explicit
    // type argument fixes the static return type.
    return ViewDataBinding.<ActivityMassMessageBinding>inflateInternal(inflater, R.layout.activity_mass_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attach is false, so the inflated view has no parent; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityMassMessageBinding>inflateInternal(inflater, R.layout.activity_mass_message, null, false, component);
  }

  public static ActivityMassMessageBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of inflating new ones, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMassMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which concrete binding to create for the view; the cast
    // narrows the general ViewDataBinding it returns to this type.
    return (ActivityMassMessageBinding)bind(component, view, R.layout.activity_mass_message);
  }
}

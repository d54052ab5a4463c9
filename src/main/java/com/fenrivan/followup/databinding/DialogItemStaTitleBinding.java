/*
 * Declares the data-binding holder for the dialog_item_sta_title layout, exposing a check box, a
 * row layout and a text view as final fields set once in the constructor. Each inflate and bind
 * overload without a component fills in DataBindingUtil's default component. It then delegates to
 * the overload that takes one, which passes the layout id to ViewDataBinding so that it builds the
 * concrete subclass.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class DialogItemStaTitleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The shown subclass passes zero because it
   * observes no fields.
   */
  protected DialogItemStaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, LinearLayout itemView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.itemView = itemView;
    this.tvText = tvText;
  }

  @NonNull
  public static DialogItemStaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which stays null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogItemStaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemStaTitleBinding>inflateInternal(inflater, R.layout.dialog_item_sta_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemStaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogItemStaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view group
    // itself.
    return ViewDataBinding.<DialogItemStaTitleBinding>inflateInternal(inflater, R.layout.dialog_item_sta_title, null, false, component);
  }

  @NonNull
  public static DialogItemStaTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogItemStaTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding down to
    // this abstract type.
    return (DialogItemStaTitleBinding)bind(component, view, R.layout.dialog_item_sta_title);
  }
}

/*
 * Declares the data-binding type for the view_password_status layout, exposing five text views,
 * and routes every inflate and bind call to ViewDataBinding's shared helpers with that layout id.
 * The non-deprecated forms fill in DataBindingUtil's default component and forward to the
 * deprecated forms that take an explicit one. Because this class is abstract, the instance
 * returned is always a concrete subclass.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class ViewPasswordStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDigital;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLowerCaseLetter;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUppercaseLetter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields a subclass tracks; the
   * view arguments are stored as given.
   */
  protected ViewPasswordStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDigital, TextView tvLength, TextView tvLowerCaseLetter, TextView tvSymbol,
      TextView tvUppercaseLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDigital = tvDigital;
    this.tvLength = tvLength;
    this.tvLowerCaseLetter = tvLowerCaseLetter;
    this.tvSymbol = tvSymbol;
    this.tvUppercaseLetter = tvUppercaseLetter;
  }

  @NonNull
  public static ViewPasswordStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPasswordStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_password_status under root, attaching only if attachToRoot is
    // true, and returns the binding made for it, typed by the type argument.
    return ViewDataBinding.<ViewPasswordStatusBinding>inflateInternal(inflater, R.layout.view_password_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPasswordStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPasswordStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root has no parent and the caller must attach it.
    return ViewDataBinding.<ViewPasswordStatusBinding>inflateInternal(inflater, R.layout.view_password_status, null, false, component);
  }

  @NonNull
  public static ViewPasswordStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPasswordStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPasswordStatusBinding)bind(component, view, R.layout.view_password_status);
  }
}

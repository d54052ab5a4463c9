/*
 * Declares the binding type for a tag item layout whose one bindable value is a nullable string.
 * Every inflate and bind entry point funnels into the data binding library's inflateInternal or
 * bind with this layout id. The non-deprecated overloads pass the default component. setItem is
 * left to the concrete subclass, which stores the value and schedules a rebind.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class ItemVideoSfTagBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  protected ItemVideoSfTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideoSfTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSfTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library, so the returned object is the concrete binding it creates for this
    // layout id.
    return ViewDataBinding.<ItemVideoSfTagBinding>inflateInternal(inflater, R.layout.item_video_sf_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSfTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSfTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoSfTagBinding>inflateInternal(inflater, R.layout.item_video_sf_tag, null, false, component);
  }

  public static ItemVideoSfTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSfTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from this tag item layout.
    return (ItemVideoSfTagBinding)bind(component, view, R.layout.item_video_sf_tag);
  }
}

/*
 * Declares the typed view fields of the activity_workbench_config layout and the static entry
 * points that produce a binding for it through the data binding library. The class is abstract:
 * its inflate and bind overloads pass the layout ID to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the library builds the instance. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so they reach the same library call as
 * the deprecated Object-typed overloads. The six views arrive already resolved through the
 * constructor and are stored once in final fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ActivityWorkbenchConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final TextView tvCommonLabel;

  // _localFieldCount tells ViewDataBinding how many observable fields to track. The superclass
  // call must come first, and the views are passed in already found, so this class does no lookups
  // itself.
  protected ActivityWorkbenchConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TitleBar mTitleBar, RecyclerView rvOne, RecyclerView rvThree,
      RecyclerView rvTwo, TextView tvCommonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.mTitleBar = mTitleBar;
    this.rvOne = rvOne;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.tvCommonLabel = tvCommonLabel;
  }

  @NonNull
  public static ActivityWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which makes this call equivalent to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attaching is left to inflateInternal, which receives root
    // and attachToRoot unchanged.
    return ViewDataBinding.<ActivityWorkbenchConfigBinding>inflateInternal(inflater, R.layout.activity_workbench_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkbenchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns the inflated layout detached, with no parent layout
    // params.
    return ViewDataBinding.<ActivityWorkbenchConfigBinding>inflateInternal(inflater, R.layout.activity_workbench_config, null, false, component);
  }

  public static ActivityWorkbenchConfigBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWorkbenchConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result for activity_workbench_config to this type.
    // Unlike the inflate overloads, no @NonNull is declared on the result.
    return (ActivityWorkbenchConfigBinding)bind(component, view, R.layout.activity_workbench_config);
  }
}

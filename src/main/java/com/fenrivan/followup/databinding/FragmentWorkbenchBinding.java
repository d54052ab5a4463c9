/*
 * Declares typed references to the workbench layout's views and the static ways to obtain a
 * binding for them. inflate builds the view tree from R.layout.fragment_workbench through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The fields are set once, in the
 * constructor a concrete subclass calls with the views it found.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public abstract class FragmentWorkbenchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView rvFour;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as given, so the subclass decides which found view ends up in each field.
   */
  protected FragmentWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConfig, LinearLayout llFour, TitleBar mTitleBar, RecyclerView rvFour,
      RecyclerView rvOne, RecyclerView rvThree, RecyclerView rvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfig = ivConfig;
    this.llFour = llFour;
    this.mTitleBar = mTitleBar;
    this.rvFour = rvFour;
    this.rvOne = rvOne;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters for the root, and the
    // caller adds the root to a container itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout parameters from the XML are not
    // applied by this call.
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_workbench, null, false, component);
  }

  public static FragmentWorkbenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_workbench layout, because the binding is
    // looked up by that layout id.
    return (FragmentWorkbenchBinding)bind(component, view, R.layout.fragment_workbench);
  }
}

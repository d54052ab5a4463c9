/*
 * Declares the public view fields of the activity_form_list_patient layout and the static
 * factories that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind, which lets the library choose the concrete subclass. The default-component
 * overloads only fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivan.followup.R;

public abstract class ActivityFormListPatientBinding extends ViewDataBinding {
  @NonNull
  public final DhccHeadWhiteBinding headLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses must pass views in this parameter order. tvName and tvPhone share a type, so
   * swapping them would still compile but wire each field to the other view.
   */
  protected ActivityFormListPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DhccHeadWhiteBinding headLayout, LinearLayout llHeader, RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityFormListPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFormListPatientBinding>inflateInternal(inflater, R.layout.activity_form_list_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormListPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFormListPatientBinding>inflateInternal(inflater, R.layout.activity_form_list_patient, null, false, component);
  }

  public static ActivityFormListPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormListPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the library's binding for this layout id is an
    // ActivityFormListPatientBinding subclass.
    return (ActivityFormListPatientBinding)bind(component, view, R.layout.activity_form_list_patient);
  }
}

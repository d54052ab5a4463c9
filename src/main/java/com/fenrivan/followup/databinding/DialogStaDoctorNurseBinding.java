/*
 * Holds typed references to the views of the dialog_sta_doctor_nurse layout: a title, a search
 * EditText, a StateLayout wrapping a RecyclerView, and cancel and ok TextViews. Its static methods
 * either inflate the layout or attach to an existing view. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_sta_doctor_nurse, and the bind overloads
 * reach ViewDataBinding.bind. The subclass that ViewDataBinding creates for this layout supplies
 * the views to the constructor.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.drake.statelayout.StateLayout;

public abstract class DialogStaDoctorNurseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as passed. tvCancel, tvOk and tvTitle share a type, so only the argument
   * order keeps them from being swapped.
   */
  protected DialogStaDoctorNurseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView recyclerView, StateLayout state, TextView tvCancel,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.state = state;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogStaDoctorNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaDoctorNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and casts the returned
    // binding to this type.
    return ViewDataBinding.<DialogStaDoctorNurseBinding>inflateInternal(inflater, R.layout.dialog_sta_doctor_nurse, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStaDoctorNurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaDoctorNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied until the
    // view is added to a container.
    return ViewDataBinding.<DialogStaDoctorNurseBinding>inflateInternal(inflater, R.layout.dialog_sta_doctor_nurse, null, false, component);
  }

  public static DialogStaDoctorNurseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStaDoctorNurseBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over an already inflated view. The cast assumes the view came from
    // dialog_sta_doctor_nurse.
    return (DialogStaDoctorNurseBinding)bind(component, view, R.layout.dialog_sta_doctor_nurse);
  }
}

/*
 * Holds typed references to the views of the dialog_sta_form layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * which hands R.layout.dialog_sta_form to ViewDataBinding. The concrete subclass's constructor
 * then fills the seven final view fields once, so the search box, the select-all row and checkbox,
 * the list, the state view and the two buttons are read straight from the fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.drake.statelayout.StateLayout;

/**
 * Base binding for dialog_sta_form. The fields are non-null views supplied by the concrete
 * subclass in constructor order.
 */
public abstract class DialogStaFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Takes each view already cast by the subclass. _localFieldCount is how many observable fields
   * the base class watches; the subclass passes 0.
   */
  protected DialogStaFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAll, EditText etSearch, LinearLayout llCheckAll, RecyclerView recyclerView,
      StateLayout state, TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.etSearch = etSearch;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.state = state;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogStaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers avoid the deprecated overload. With
    // attachToRoot true, the inflated tree is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sta_form. The unchecked cast relies on this layout being generated for
    // this class.
    return ViewDataBinding.<DialogStaFormBinding>inflateInternal(inflater, R.layout.dialog_sta_form, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root gets no layout params from a container, and nothing
    // is attached. The caller must add getRoot() somewhere itself.
    return ViewDataBinding.<DialogStaFormBinding>inflateInternal(inflater, R.layout.dialog_sta_form, null, false, component);
  }

  public static DialogStaFormBinding bind(@NonNull View view) {
    // Finds the views on an existing tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStaFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from dialog_sta_form.
    return (DialogStaFormBinding)bind(component, view, R.layout.dialog_sta_form);
  }
}

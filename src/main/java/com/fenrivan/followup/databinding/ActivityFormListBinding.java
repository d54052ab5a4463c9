/*
 * Declares the typed view fields of the form list screen and the static factories that build or
 * attach a binding for R.layout.activity_form_list. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Inflation runs through ViewDataBinding.inflateInternal
 * and attaching through ViewDataBinding.bind. A subclass locates the views and passes them to the
 * protected constructor, which stores them in final fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivan.followup.R;

public abstract class ActivityFormListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  /**
   * A nested binding for the included header, not a view; the header's own views are reached
   * through it.
   */
  @NonNull
  public final DhccHeadWhiteBinding headLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCheckAll;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   */
  protected ActivityFormListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAll, DhccHeadWhiteBinding headLayout, LinearLayout llHeader,
      RecyclerView recyclerView, RelativeLayout rlCheckAll, SwipeRefreshLayout swipeLayout,
      TextView tvDoctorName, TextView tvFormName, TextView tvSend, TextView tvTableTitle,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.headLayout = headLayout;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.rlCheckAll = rlCheckAll;
    this.swipeLayout = swipeLayout;
    this.tvDoctorName = tvDoctorName;
    this.tvFormName = tvFormName;
    this.tvSend = tvSend;
    this.tvTableTitle = tvTableTitle;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, while false leaves it unattached, with
    // root only giving layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given and may be null.
    return ViewDataBinding.<ActivityFormListBinding>inflateInternal(inflater, R.layout.activity_form_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root to a view tree.
    return ViewDataBinding.<ActivityFormListBinding>inflateInternal(inflater, R.layout.activity_form_list, null, false, component);
  }

  public static ActivityFormListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_form_list, so that the base bind
    // returns this binding type.
    return (ActivityFormListBinding)bind(component, view, R.layout.activity_form_list);
  }
}

/*
 * Declares typed handles to the twenty-nine views of the activity_his_patient layout, plus the
 * factories that inflate or bind it through ViewDataBinding. The views include a TitleBar, a
 * SearchView, a SmartRefreshLayout and a RecyclerView, alongside condition rows, date fields and
 * arrow images. A concrete subclass supplies them once through the constructor, and callers then
 * read the public final fields directly. The static overloads differ only in whether they supply
 * DataBindingUtil.getDefaultComponent() and a parent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.SearchView;
import com.fenrivan.library.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHisPatientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHealingArrow;

  @NonNull
  public final ImageView ivOutHosArrow;

  @NonNull
  public final LinearLayout llInHosTop;

  @NonNull
  public final LinearLayout llOutHosTop;

  @NonNull
  public final LinearLayout llOutpatientTop;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlDateRange;

  @NonNull
  public final RelativeLayout rlDepartCondition;

  @NonNull
  public final RelativeLayout rlHealingCondition;

  @NonNull
  public final RelativeLayout rlOutHosCondition;

  @NonNull
  public final LinearLayout rlOutHosDateRange;

  /**
   * The root parameter of the inflate overloads is the parent ViewGroup and has nothing to do with
   * this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvHealingCondition;

  @NonNull
  public final TextView tvInHosDepartCondition;

  @NonNull
  public final TextView tvOutHosDepartCondition;

  /**
   * The six start and end date fields (tvPendingStartDate/EndDate, tvSeenStartDate/EndDate,
   * tvOutHosStartDate/EndDate) are typed AppCompatTextView, so callers reach that subclass's API
   * without casting. The other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvOutHosEndDate;

  @NonNull
  public final TextView tvOutHosSearch;

  @NonNull
  public final AppCompatTextView tvOutHosStartDate;

  @NonNull
  public final TextView tvPatientCount;

  @NonNull
  public final AppCompatTextView tvPendingEndDate;

  @NonNull
  public final AppCompatTextView tvPendingStartDate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSeenEndDate;

  @NonNull
  public final AppCompatTextView tvSeenStartDate;

  /**
   * viewCenterLine is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCenterLine;

  /**
   * Base arguments come first, then the twenty-nine views in field-name order. Many share a type,
   * such as the six AppCompatTextView dates or the three LinearLayout tops, so a subclass that
   * swaps two of the same type compiles yet binds each field to the other's view.
   */
  protected ActivityHisPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivHealingArrow, ImageView ivOutHosArrow, LinearLayout llInHosTop,
      LinearLayout llOutHosTop, LinearLayout llOutpatientTop, TitleBar mTitleBar,
      RecyclerView recyclerView, LinearLayout rlDateRange, RelativeLayout rlDepartCondition,
      RelativeLayout rlHealingCondition, RelativeLayout rlOutHosCondition,
      LinearLayout rlOutHosDateRange, LinearLayout root, SearchView searchView,
      SmartRefreshLayout smartRefreshLayout, TextView tvHealingCondition,
      TextView tvInHosDepartCondition, TextView tvOutHosDepartCondition,
      AppCompatTextView tvOutHosEndDate, TextView tvOutHosSearch,
      AppCompatTextView tvOutHosStartDate, TextView tvPatientCount,
      AppCompatTextView tvPendingEndDate, AppCompatTextView tvPendingStartDate, TextView tvSearch,
      AppCompatTextView tvSeenEndDate, AppCompatTextView tvSeenStartDate, View viewCenterLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivHealingArrow = ivHealingArrow;
    this.ivOutHosArrow = ivOutHosArrow;
    this.llInHosTop = llInHosTop;
    this.llOutHosTop = llOutHosTop;
    this.llOutpatientTop = llOutpatientTop;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.rlDateRange = rlDateRange;
    this.rlDepartCondition = rlDepartCondition;
    this.rlHealingCondition = rlHealingCondition;
    this.rlOutHosCondition = rlOutHosCondition;
    this.rlOutHosDateRange = rlOutHosDateRange;
    this.root = root;
    this.searchView = searchView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvHealingCondition = tvHealingCondition;
    this.tvInHosDepartCondition = tvInHosDepartCondition;
    this.tvOutHosDepartCondition = tvOutHosDepartCondition;
    this.tvOutHosEndDate = tvOutHosEndDate;
    this.tvOutHosSearch = tvOutHosSearch;
    this.tvOutHosStartDate = tvOutHosStartDate;
    this.tvPatientCount = tvPatientCount;
    this.tvPendingEndDate = tvPendingEndDate;
    this.tvPendingStartDate = tvPendingStartDate;
    this.tvSearch = tvSearch;
    this.tvSeenEndDate = tvSeenEndDate;
    this.tvSeenStartDate = tvSeenStartDate;
    this.viewCenterLine = viewCenterLine;
  }

  @NonNull
  public static ActivityHisPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated tree to root only when attachToRoot is true. With false, root only
    // provides layout parameters, and a null root provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads accept the component as a plain Object and pass it unchanged to
    // inflateInternal, together with the activity_his_patient layout id.
    return ViewDataBinding.<ActivityHisPatientBinding>inflateInternal(inflater, R.layout.activity_his_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHisPatientBinding>inflateInternal(inflater, R.layout.activity_his_patient, null, false, component);
  }

  public static ActivityHisPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to let the library pick the concrete binding for a view inflated from
    // activity_his_patient. The cast assumes that binding is an ActivityHisPatientBinding.
    return (ActivityHisPatientBinding)bind(component, view, R.layout.activity_his_patient);
  }
}

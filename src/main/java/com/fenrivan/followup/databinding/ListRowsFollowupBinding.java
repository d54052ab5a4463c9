/*
 * Declares the view fields for the list_rows_followup layout as an abstract data-binding class,
 * and ListRowsFollowupBindingImpl resolves each view and passes it to the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. Both bind
 * overloads go through ViewDataBinding's bind with the same id, so callers get the concrete
 * subclass typed as this class. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.LoadMoreListView;

public abstract class ListRowsFollowupBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAddMedicalRecord;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGender;

  /**
   * Holds a nested binding for the included layout instead of a view, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final DialogTexCaptChooseBinding llAddMedicalRecord;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LinearLayout llUserType;

  /**
   * Typed as the app's LoadMoreListView class rather than a plain list view, so callers need no
   * cast.
   */
  @NonNull
  public final LoadMoreListView lvData;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbInHos;

  @NonNull
  public final RadioButton rbOutHos;

  @NonNull
  public final RadioButton rbQuitHos;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final RelativeLayout rlDateRange;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlSearchParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddMedicalRecord;

  @NonNull
  public final TextView tvCondition;

  /**
   * Both date fields are AppCompatTextView rather than TextView, matching the classes the subclass
   * casts those slots to.
   */
  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View viewCenterLine;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged. _localFieldCount
   * tells ViewDataBinding how many observable fields to track, and the subclass passes 0.
   */
  protected ListRowsFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flAddMedicalRecord, ImageView ivArrow, ImageView ivArrowDown,
      ImageView ivFilter, ImageView ivGender, DialogTexCaptChooseBinding llAddMedicalRecord,
      LinearLayout llSearch, LinearLayout llTopic, LinearLayout llUserType,
      LoadMoreListView lvData, RadioButton rbAll, RadioButton rbInHos, RadioButton rbOutHos,
      RadioButton rbQuitHos, RelativeLayout rlCondition, RelativeLayout rlDateRange,
      RelativeLayout rlGender, RelativeLayout rlSearchParent, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvAddMedicalRecord, TextView tvCondition, AppCompatTextView tvEndDate,
      TextView tvGender, TextView tvMsg, TextView tvSearch, TextView tvSendMsg,
      AppCompatTextView tvStartDate, TextView tvTopic, View viewCenterLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flAddMedicalRecord = flAddMedicalRecord;
    this.ivArrow = ivArrow;
    this.ivArrowDown = ivArrowDown;
    this.ivFilter = ivFilter;
    this.ivGender = ivGender;
    this.llAddMedicalRecord = llAddMedicalRecord;
    this.llSearch = llSearch;
    this.llTopic = llTopic;
    this.llUserType = llUserType;
    this.lvData = lvData;
    this.rbAll = rbAll;
    this.rbInHos = rbInHos;
    this.rbOutHos = rbOutHos;
    this.rbQuitHos = rbQuitHos;
    this.rlCondition = rlCondition;
    this.rlDateRange = rlDateRange;
    this.rlGender = rlGender;
    this.rlSearchParent = rlSearchParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddMedicalRecord = tvAddMedicalRecord;
    this.tvCondition = tvCondition;
    this.tvEndDate = tvEndDate;
    this.tvGender = tvGender;
    this.tvMsg = tvMsg;
    this.tvSearch = tvSearch;
    this.tvSendMsg = tvSendMsg;
    this.tvStartDate = tvStartDate;
    this.tvTopic = tvTopic;
    this.viewCenterLine = viewCenterLine;
  }

  @NonNull
  public static ListRowsFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRowsFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding for it. With attachToRoot
    // false, root only supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.<ListRowsFollowupBinding>inflateInternal(inflater, R.layout.list_rows_followup, root, attachToRoot, component);
  }

  @NonNull
  public static ListRowsFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRowsFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the tree is not attached, and its root element's layout
    // parameters are not applied until it is added to a parent.
    return ViewDataBinding.<ListRowsFollowupBinding>inflateInternal(inflater, R.layout.list_rows_followup, null, false, component);
  }

  public static ListRowsFollowupBinding bind(@NonNull View view) {
    // Takes the same default-component path as inflate, for a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRowsFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to build for the view, and the cast holds only
    // when the view came from list_rows_followup.
    return (ListRowsFollowupBinding)bind(component, view, R.layout.list_rows_followup);
  }
}

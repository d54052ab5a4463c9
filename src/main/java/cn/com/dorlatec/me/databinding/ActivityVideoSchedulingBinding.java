/*
 * Gives typed access to the views of the activity_video_scheduling layout: a CalendarLayout, a
 * CalendarView, three ImageViews, two LinearLayouts, a TitleBar, a RecyclerView, a RelativeLayout
 * and two TextViews. The protected constructor stores each view in a final field once. The static
 * inflate and bind methods pass R.layout.activity_video_scheduling to ViewDataBinding and return
 * the binding it builds, typed as this class. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Callers obtain instances through the static inflate and bind methods rather than the protected
 * constructor.
 */
public abstract class ActivityVideoSchedulingBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Twelve views follow _localFieldCount in alphabetical order. ivNext, ivPre and ivSelect are all
   * ImageView, llBottom and llContent are both LinearLayout, and tvDate and tvSelectAll are both
   * TextView. A swapped argument in any of these groups compiles and silently misassigns, so keep
   * the order.
   */
  protected ActivityVideoSchedulingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageView ivNext, ImageView ivPre, ImageView ivSelect, LinearLayout llBottom,
      LinearLayout llContent, TitleBar mTitleBar, RecyclerView recyclerView,
      RelativeLayout rlSelect, TextView tvDate, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.rlSelect = rlSelect;
    this.tvDate = tvDate;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityVideoSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding returned always matches the fields above. The type
    // argument avoids a cast.
    return ViewDataBinding.<ActivityVideoSchedulingBinding>inflateInternal(inflater, R.layout.activity_video_scheduling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller gets a detached root, usually handed to
    // setContentView.
    return ViewDataBinding.<ActivityVideoSchedulingBinding>inflateInternal(inflater, R.layout.activity_video_scheduling, null, false, component);
  }

  public static ActivityVideoSchedulingBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVideoSchedulingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes the binding type. The view must be from an
    // inflated activity_video_scheduling tree.
    return (ActivityVideoSchedulingBinding) bind(component, view, R.layout.activity_video_scheduling);
  }
}

/*
 * Declares typed handles to the nine views of the activity_group_info layout, with inflate and
 * bind factories that resolve a concrete binding through ViewDataBinding. Callers obtain an
 * instance from a factory and then use the public final fields. These fields are set once in the
 * constructor and never reassigned.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvQuitGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine views follow the three base arguments in field-name order. ivAdd, ivArrow and tvBack are
   * all ImageView and the four text views are all TextView, so a subclass that reorders arguments
   * of one type still compiles but points fields at the wrong views.
   */
  protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivArrow, RecyclerView recyclerView, RelativeLayout rlReport,
      ImageView tvBack, TextView tvExpand, TextView tvGroupName, TextView tvQuitGroup,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rlReport = rlReport;
    this.tvBack = tvBack;
    this.tvExpand = tvExpand;
    this.tvGroupName = tvGroupName;
    this.tvQuitGroup = tvQuitGroup;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application's default binding component, which the deprecated four-argument
    // overload forwards to inflateInternal with the activity_group_info layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    // bind expects a view already inflated from activity_group_info. The two-argument overload
    // passes the layout id so the library can pick the matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
  }
}

/*
 * Abstract data binding base for the lab detail screen. It holds four view references that a
 * generated subclass supplies through the protected constructor, as ActivityLisDetailBindingImpl
 * does below. The static factories pass R.layout.activity_lis_detail to ViewDataBinding's
 * inflateInternal or bind, which return the concrete binding. Overloads without a component use
 * DataBindingUtil's default component; those that take one are deprecated.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

/**
 * A data binding class used to access views.
 *
 * @see DataBindingUtil
 */
public abstract class ActivityLisDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The views come already resolved from the subclass.
   */
  protected ActivityLisDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout llHeader, @NonNull ListView lvList,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.lvList = lvList;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so most callers need no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call fixes the expected type. If the layout maps to a different binding class,
    // the assignment fails with ClassCastException.
    return ViewDataBinding.<ActivityLisDetailBinding>inflateInternal(inflater, R.layout.activity_lis_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivityLisDetailBinding>inflateInternal(inflater, R.layout.activity_lis_detail, null, false, component);
  }

  public static ActivityLisDetailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLisDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it. The view must come
    // from activity_lis_detail.
    return (ActivityLisDetailBinding)bind(component, view, R.layout.activity_lis_detail);
  }
}

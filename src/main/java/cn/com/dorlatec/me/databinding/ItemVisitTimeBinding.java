/*
 * Abstract base of the generated binding for one visit-time slot, holding its two text views and
 * the bindable DoctorSchedule. It offers only the default data binding component: both factories
 * pass DataBindingUtil.getDefaultComponent() and this layout's id to ViewDataBinding.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.DoctorSchedule;

/**
 * Binds R.layout.item_visit_time, one slot of the weekly outpatient grid: the outpatient type
 * (from item) and the quota (tv_person, set by the adapter).
 */
public abstract class ItemVisitTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOutpatient;

  @NonNull
  public final TextView tvPerson;

  /**
   * Set by the subclass's setItem and returned by getItem.
   */
  @Bindable
  protected DoctorSchedule mItem;

  protected ItemVisitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOutpatient, TextView tvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOutpatient = tvOutpatient;
    this.tvPerson = tvPerson;
  }

  public abstract void setItem(@Nullable DoctorSchedule item);

  @Nullable
  public DoctorSchedule getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVisitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params.
    return ViewDataBinding.<ItemVisitTimeBinding>inflateInternal(inflater, R.layout.item_visit_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVisitTimeBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_visit_time.
    return (ItemVisitTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_visit_time);
  }
}

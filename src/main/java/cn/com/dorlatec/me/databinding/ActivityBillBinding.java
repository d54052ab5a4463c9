/*
 * Gives typed, non-null references to the views of the bill screen layout, and holds the two
 * bindable variables, vm and adapter, that a concrete subclass binds. Callers get an instance from
 * the inflate or bind factories, and each factory resolves to the activity_bill layout resource.
 * The constructor only stores the views it is handed. The setters are abstract, so marking what
 * changed and scheduling a rebind is left to the subclass, while the getters return whatever those
 * setters last stored.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.bill.BillAdapter;
import cn.com.dorlatec.me.view.bill.BillViewModel;

import com.fenrivan.library.widget.TitleBar;

/**
 * Binds R.layout.activity_bill: the unsettled balance, the bound card (or the add-card row), the
 * month picked and its income, and the bill list. It holds two bindable variables, vm and adapter.
 */
public abstract class ActivityBillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitchDate;

  @NonNull
  public final LinearLayout llCardBound;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankAdd;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonthIncome;

  /**
   * Written by the subclass's setVm; getVm returns it as is, and it is null until a view model is
   * set.
   */
  @Bindable
  protected BillViewModel mVm;

  @Bindable
  protected BillAdapter mAdapter;

  /**
   * _localFieldCount sizes the base class's observer slots; the view arguments arrive already cast
   * from the inflated tree.
   */
  protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSwitchDate, LinearLayout llCardBound, RecyclerView rvBill, TitleBar titleBar,
      TextView tvBalance, TextView tvBankAdd, TextView tvCard, TextView tvDate,
      TextView tvMonthIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchDate = ivSwitchDate;
    this.llCardBound = llCardBound;
    this.rvBill = rvBill;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBankAdd = tvBankAdd;
    this.tvCard = tvCard;
    this.tvDate = tvDate;
    this.tvMonthIncome = tvMonthIncome;
  }

  /**
   * ActivityBillBindingImpl stores the value, sets its vm dirty bit and requests a rebind, so the
   * views change on the next binding pass rather than during this call.
   */
  public abstract void setVm(@Nullable BillViewModel vm);

  @Nullable
  public BillViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable BillAdapter adapter);

  @Nullable
  public BillAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads delegate here with the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element take effect only
   * once the view is added to a container.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bill instead of inflating a new one.
   */
  public static ActivityBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillBinding)bind(component, view, R.layout.activity_bill);
  }
}

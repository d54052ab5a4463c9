/*
 * Holds typed references to the views of the activity_bank layout, plus two bindable properties: a
 * BankViewModel and a BankAdapter. Reading them goes through plain getters on the protected
 * fields, while setting them is left to a subclass through the abstract setters. The static
 * inflate and bind overloads follow the same pattern as the other layout bindings: the short forms
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms for
 * R.layout.activity_bank.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.bank.BankAdapter;
import cn.com.dorlatec.me.view.bank.BankViewModel;

import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected BankViewModel mVm;

  @Bindable
  protected BankAdapter mAdapter;

  protected ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddBank, RecyclerView rvBank, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddBank = llAddBank;
    this.rvBank = rvBank;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so how the view model is stored and how a rebind is triggered depend on the
   * subclass. Null is accepted.
   */
  public abstract void setVm(@Nullable BankViewModel vm);

  @Nullable
  public BankViewModel getVm() {
    // Returns the field as it stands, without any copy or default.
    return mVm;
  }

  /**
   * Abstract like setVm; null is accepted here too.
   */
  public abstract void setAdapter(@Nullable BankAdapter adapter);

  @Nullable
  public BankAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the root supplies layout parameters for the inflated tree, and
    // attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<ActivityBankBinding>inflateInternal(inflater, R.layout.activity_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's XML layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ActivityBankBinding>inflateInternal(inflater, R.layout.activity_bank, null, false, component);
  }

  public static ActivityBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup targets activity_bank; the cast holds only for a view
    // inflated from that layout.
    return (ActivityBankBinding)bind(component, view, R.layout.activity_bank);
  }
}

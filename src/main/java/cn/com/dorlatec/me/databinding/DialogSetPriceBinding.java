/*
 * Gives callers the price input and the cancel and ok buttons of the set-price dialog through
 * public final fields. Both inflate routes load R.layout.dialog_set_price through
 * ViewDataBinding.inflateInternal, and bind wraps a view inflated from that layout through
 * ViewDataBinding.bind. The base class builds the concrete subclass, which fills the fields
 * through the protected constructor. Overloads without a component argument use DataBindingUtil's
 * default one.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.dorlatec.me.R;

/** Holds typed references to the views with ids in dialog_set_price. */
public abstract class DialogSetPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameter order is etPrice, tvCancel, tvOk. The subclass maps its array slots to this order,
   * not to the order of its ids.
   */
  protected DialogSetPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload names the layout when
    // a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetPriceBinding>inflateInternal(inflater, R.layout.dialog_set_price, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent, so the caller has to attach the returned root.
    return ViewDataBinding.<DialogSetPriceBinding>inflateInternal(inflater, R.layout.dialog_set_price, null, false, component);
  }

  public static DialogSetPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_set_price, since the layout id decides the
    // binding type.
    return (DialogSetPriceBinding) bind(component, view, R.layout.dialog_set_price);
  }
}

/*
 * Abstract base of the generated binding for the item_telephone_setting row, keeping its three
 * text views and the bindable PhoneService. Every inflate and bind factory goes through
 * ViewDataBinding with this layout's id, so the data binding mapper picks the concrete class; the
 * overloads without a component pass DataBindingUtil's default one.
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
import cn.com.dorlatec.me.entity.PhoneService;

/**
 * Base for the item_telephone_setting row: one phone consultation offer (call length, fee,
 * description), held in the bindable service.
 */
public abstract class ItemTelephoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvServiceDesc;

  /**
   * Written by the subclass's setService and read back through getService.
   */
  @Bindable
  protected PhoneService mService;

  protected ItemTelephoneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCallTime, TextView tvFee, TextView tvServiceDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCallTime = tvCallTime;
    this.tvFee = tvFee;
    this.tvServiceDesc = tvServiceDesc;
  }

  public abstract void setService(@Nullable PhoneService service);

  @Nullable
  public PhoneService getService() {
    // Null until setService is called, or after it is called with null.
    return mService;
  }

  @NonNull
  public static ItemTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemTelephoneSettingBinding>inflateInternal(inflater, R.layout.item_telephone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ItemTelephoneSettingBinding>inflateInternal(inflater, R.layout.item_telephone_setting, null, false, component);
  }

  public static ItemTelephoneSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTelephoneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTelephoneSettingBinding)bind(component, view, R.layout.item_telephone_setting);
  }
}

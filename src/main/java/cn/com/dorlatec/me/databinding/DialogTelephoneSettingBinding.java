/*
 * Holds the six input and button views of the telephone-setting dialog as public final fields,
 * filled once by the protected constructor. Instances come from inflate, which loads
 * R.layout.dialog_telephone_setting through ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view already inflated from that layout. In both cases the base class creates the
 * concrete subclass. The overloads without a component argument add DataBindingUtil's default
 * component and forward to the deprecated ones, so the layout reference lives only in the two
 * deprecated inflate methods and the deprecated bind.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * Binds R.layout.dialog_telephone_setting: the form of one phone consultation offer (call length,
 * fee, description, for follow-up patients only) with its cancel and ok buttons. No variables.
 */
public abstract class DialogTelephoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Only the view is exposed. Callers read and set its checked state themselves, since no binding
   * expression touches it.
   */
  @NonNull
  public final CheckBox cbOnlySf;

  @NonNull
  public final EditText etCallTime;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final TextView ok;

  /**
   * Parameters come in alphabetical order of field name, not in the order of the subclass's slots,
   * which it maps to match.
   */
  protected DialogTelephoneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CheckBox cbOnlySf, EditText etCallTime, EditText etDesc, EditText etFee,
      TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cbOnlySf = cbOnlySf;
    this.etCallTime = etCallTime;
    this.etDesc = etDesc;
    this.etFee = etFee;
    this.ok = ok;
  }

  @NonNull
  public static DialogTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and root's layout params are
    // applied to it.
    return ViewDataBinding.<DialogTelephoneSettingBinding>inflateInternal(inflater, R.layout.dialog_telephone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: root is null and attachToRoot is false, so the caller places the view.
    return ViewDataBinding.<DialogTelephoneSettingBinding>inflateInternal(inflater, R.layout.dialog_telephone_setting, null, false, component);
  }

  public static DialogTelephoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTelephoneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type, so the cast holds for views of
    // dialog_telephone_setting.
    return (DialogTelephoneSettingBinding)bind(component, view, R.layout.dialog_telephone_setting);
  }
}

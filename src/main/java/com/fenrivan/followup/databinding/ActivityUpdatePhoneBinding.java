/*
 * Declares the typed view fields of the activity_update_phone layout on top of the data binding
 * base class, plus static factories. Every inflate overload ends in inflateInternal with the
 * layout id and a binding component, which is the default one unless a deprecated overload passes
 * its own. bind works the same way on a view that is already inflated. Fields are final and set
 * once in the constructor.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import cn.com.dorlatec.me.widget.VerifyButton;
import com.fenrivan.library.widget.TitleBar;

/**
 * 更新手机号
 */
public abstract class ActivityUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModify;

  @NonNull
  public final VerifyButton btnVerifyCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * _localFieldCount is passed straight to the base class, where it sizes the tracking of observed
   * fields; subclasses pass the views they found for the remaining parameters.
   */
  protected ActivityUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnModify, VerifyButton btnVerifyCode, EditText etPhoneNumber, EditText etVerifyCode,
      LinearLayout lineName, TitleBar mTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModify = btnModify;
    this.btnVerifyCode = btnVerifyCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.lineName = lineName;
    this.mTitleBar = mTitleBar;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot false, the new tree takes layout params from root
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_update_phone, null, false, component);
  }

  public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this layout id; the cast assumes view came from
    // activity_update_phone.
    return (ActivityUpdatePhoneBinding)bind(component, view, R.layout.activity_update_phone);
  }
}

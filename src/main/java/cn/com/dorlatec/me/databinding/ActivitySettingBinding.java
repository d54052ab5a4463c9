/*
 * Exposes the views of the activity_setting layout as public final fields: two RelativeLayouts,
 * ten MineItemViews, four SwitchButtons, a TitleBar and a TextView. Callers get an instance from
 * the static inflate and bind methods. These name R.layout.activity_setting and let
 * ViewDataBinding build the binding, which passes each found view to the protected constructor.
 * The overloads without a component argument add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that accept it as an Object.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.widget.MineItemView;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Code that only reads views can hold this abstract type; the object behind it is created when
 * inflate or bind runs.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llDecryptIdCard;

  @NonNull
  public final RelativeLayout llDecryptPhone;

  @NonNull
  public final MineItemView mivAbout;

  @NonNull
  public final MineItemView mivChangePassword;

  @NonNull
  public final MineItemView mivChangeTelephone;

  @NonNull
  public final MineItemView mivCheckVersion;

  @NonNull
  public final MineItemView mivDecryptIdCard;

  @NonNull
  public final MineItemView mivDecryptPhone;

  @NonNull
  public final MineItemView mivDefaultSf;

  @NonNull
  public final MineItemView mivFreeMsg;

  @NonNull
  public final MineItemView mivUnregister;

  @NonNull
  public final MineItemView mivVisitTime;

  /**
   * Each SwitchButton field shares its name suffix with a MineItemView field, as sbFreeMsg does
   * with mivFreeMsg. Nothing in this class links the two, so any pairing must be made by the
   * caller.
   */
  @NonNull
  public final SwitchButton sbDecryptIdCard;

  @NonNull
  public final SwitchButton sbDecryptPhone;

  @NonNull
  public final SwitchButton sbDefaultSf;

  @NonNull
  public final SwitchButton sbFreeMsg;

  /**
   * This field is named titleBar, while the photo-text and telephone bindings name theirs
   * mTitleBar. Code shared across these screens cannot rely on one field name.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExit;

  /**
   * Eighteen view arguments follow _localFieldCount in alphabetical order of field name. Ten of
   * them are MineItemView and four are SwitchButton, so a swapped pair compiles without error and
   * silently binds the wrong row. Keep this exact order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llDecryptIdCard, RelativeLayout llDecryptPhone, MineItemView mivAbout,
      MineItemView mivChangePassword, MineItemView mivChangeTelephone, MineItemView mivCheckVersion,
      MineItemView mivDecryptIdCard, MineItemView mivDecryptPhone, MineItemView mivDefaultSf,
      MineItemView mivFreeMsg, MineItemView mivUnregister, MineItemView mivVisitTime,
      SwitchButton sbDecryptIdCard, SwitchButton sbDecryptPhone, SwitchButton sbDefaultSf,
      SwitchButton sbFreeMsg, TitleBar titleBar, TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDecryptIdCard = llDecryptIdCard;
    this.llDecryptPhone = llDecryptPhone;
    this.mivAbout = mivAbout;
    this.mivChangePassword = mivChangePassword;
    this.mivChangeTelephone = mivChangeTelephone;
    this.mivCheckVersion = mivCheckVersion;
    this.mivDecryptIdCard = mivDecryptIdCard;
    this.mivDecryptPhone = mivDecryptPhone;
    this.mivDefaultSf = mivDefaultSf;
    this.mivFreeMsg = mivFreeMsg;
    this.mivUnregister = mivUnregister;
    this.mivVisitTime = mivVisitTime;
    this.sbDecryptIdCard = sbDecryptIdCard;
    this.sbDecryptPhone = sbDecryptPhone;
    this.sbDefaultSf = sbDefaultSf;
    this.sbFreeMsg = sbFreeMsg;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.activity_setting here keeps the returned binding consistent with the view
    // fields above.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root, typically
    // passed to setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the layout id passed determines the binding type. The view must
    // belong to an inflated activity_setting tree.
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}

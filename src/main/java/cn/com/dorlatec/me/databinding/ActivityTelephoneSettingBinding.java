/*
 * Holds the views of the activity_telephone_setting layout as public final fields set once by the
 * protected constructor: a TitleBar, a LinearLayout, a SwitchButton, a RecyclerView and two
 * TextViews. The static inflate and bind methods name the layout, let ViewDataBinding build the
 * binding and return it typed as this class. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an Object component.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

public abstract class ActivityTelephoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbTelephone;

  @NonNull
  public final TextView tvAdd;

  /**
   * This field has the same name as one in ActivityPhotoTextSettingBinding, but each binding
   * refers to a view in its own layout.
   */
  @NonNull
  public final TextView tvPhotoText;

  /**
   * Parameters follow alphabetical order of field name. tvAdd and tvPhotoText are both TextView,
   * so swapping them would compile and silently misassign; keep this order.
   */
  protected ActivityTelephoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, TitleBar mTitleBar, RecyclerView recyclerView,
      SwitchButton sbTelephone, TextView tvAdd, TextView tvPhotoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.sbTelephone = sbTelephone;
    this.tvAdd = tvAdd;
    this.tvPhotoText = tvPhotoText;
  }

  @NonNull
  public static ActivityTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every returned binding to activity_telephone_setting.
    return ViewDataBinding.<ActivityTelephoneSettingBinding>inflateInternal(inflater, R.layout.activity_telephone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTelephoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached for the caller
    // to attach.
    return ViewDataBinding.<ActivityTelephoneSettingBinding>inflateInternal(inflater, R.layout.activity_telephone_setting, null, false, component);
  }

  public static ActivityTelephoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTelephoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes the binding type. The view must come from an
    // activity_telephone_setting tree.
    return (ActivityTelephoneSettingBinding) bind(component, view, R.layout.activity_telephone_setting);
  }
}

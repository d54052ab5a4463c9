/*
 * Gives typed, non-null access to the views of the activity_photo_text_setting layout. Callers get
 * an instance from the static inflate or bind methods. These hand the layout id to ViewDataBinding
 * and return the binding it builds, and that binding passes each view it finds into the protected
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which take the
 * component as an Object.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Instances are not built with new by callers; the static factories below return one. Code that
 * only needs the views can depend on this abstract type.
 */
public abstract class ActivityPhotoTextSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RelativeLayout rlConsultPrice;

  @NonNull
  public final SwitchButton sbPhotoText;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvPhotoText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * The view arguments follow alphabetical order of field name, not layout order. tvConsultPrice,
   * tvPhotoText, tvPrice and tvTip are all TextView, so swapping two of them would still compile
   * and silently misassign.
   */
  protected ActivityPhotoTextSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, TitleBar mTitleBar,
      RelativeLayout rlConsultPrice, SwitchButton sbPhotoText, TextView tvConsultPrice,
      TextView tvPhotoText, TextView tvPrice, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.mTitleBar = mTitleBar;
    this.rlConsultPrice = rlConsultPrice;
    this.sbPhotoText = sbPhotoText;
    this.tvConsultPrice = tvConsultPrice;
    this.tvPhotoText = tvPhotoText;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPhotoTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding this method returns is for
    // activity_photo_text_setting. The type argument lets inflateInternal return the subtype
    // without a cast.
    return ViewDataBinding.<ActivityPhotoTextSettingBinding>inflateInternal(inflater, R.layout.activity_photo_text_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPhotoTextSettingBinding>inflateInternal(inflater, R.layout.activity_photo_text_setting, null, false, component);
  }

  public static ActivityPhotoTextSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPhotoTextSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed fixes the binding type. The view must come from
    // an inflated activity_photo_text_setting tree.
    return (ActivityPhotoTextSettingBinding) bind(component, view, R.layout.activity_photo_text_setting);
  }
}

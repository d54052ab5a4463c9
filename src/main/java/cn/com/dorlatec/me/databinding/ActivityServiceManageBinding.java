/*
 * Holds typed references to the views of the activity_service_manage layout and provides static
 * ways to inflate or bind that layout. A subclass supplies the views through the protected
 * constructor. That constructor passes the component, root and local field count to
 * ViewDataBinding before storing each view. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload. That overload
 * calls inflateInternal or the inherited bind with R.layout.activity_service_manage.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityServiceManageBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor below, so the view references of a
   * binding never change after it is built.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGraphicArrowRight;

  @NonNull
  public final ImageView ivJoinArrowRight;

  @NonNull
  public final ImageView ivPhoneArrowRight;

  @NonNull
  public final ImageView ivVideoArrowRight;

  @NonNull
  public final LinearLayout llClinic;

  @NonNull
  public final LinearLayout llJoinHospital;

  @NonNull
  public final LinearLayout llMobileSetting;

  @NonNull
  public final LinearLayout llPhotoText;

  @NonNull
  public final LinearLayout llVideoConsultation;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvGraphicStatus;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvPhoneStatus;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Views are matched to fields by position, so a subclass that swaps two views of the same type
   * would still compile but bind the wrong view; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityServiceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, ImageView ivGraphicArrowRight, ImageView ivJoinArrowRight,
      ImageView ivPhoneArrowRight, ImageView ivVideoArrowRight, LinearLayout llClinic,
      LinearLayout llJoinHospital, LinearLayout llMobileSetting, LinearLayout llPhotoText,
      LinearLayout llVideoConsultation, TitleBar mTitleBar, RelativeLayout rlEmpty,
      ScrollView scrollView, TextView tvGraphicStatus, TextView tvJoinStatus,
      TextView tvPhoneStatus, TextView tvVideoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivGraphicArrowRight = ivGraphicArrowRight;
    this.ivJoinArrowRight = ivJoinArrowRight;
    this.ivPhoneArrowRight = ivPhoneArrowRight;
    this.ivVideoArrowRight = ivVideoArrowRight;
    this.llClinic = llClinic;
    this.llJoinHospital = llJoinHospital;
    this.llMobileSetting = llMobileSetting;
    this.llPhotoText = llPhotoText;
    this.llVideoConsultation = llVideoConsultation;
    this.mTitleBar = mTitleBar;
    this.rlEmpty = rlEmpty;
    this.scrollView = scrollView;
    this.tvGraphicStatus = tvGraphicStatus;
    this.tvJoinStatus = tvJoinStatus;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvVideoStatus = tvVideoStatus;
  }

  /**
   * Takes the default component from DataBindingUtil and inflates without a parent, so the
   * returned root is not attached to any view.
   */
  @NonNull
  public static ActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated on its own, and the caller
    // must attach binding.getRoot() itself, for instance through setContentView.
    return ViewDataBinding.<ActivityServiceManageBinding>inflateInternal(inflater, R.layout.activity_service_manage, null, false, component);
  }

  /**
   * Unlike the deprecated four-argument form, root is marked non-null here; attachToRoot decides
   * whether the inflated layout is added to it.
   */
  @NonNull
  public static ActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.*, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceManageBinding>inflateInternal(inflater, R.layout.activity_service_manage, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of activity_service_manage using the default component.
   */
  @NonNull
  public static ActivityServiceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityServiceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityServiceManageBinding)bind(component, view, R.layout.activity_service_manage);
  }
}

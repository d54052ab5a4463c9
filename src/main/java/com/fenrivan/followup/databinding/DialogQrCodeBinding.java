/*
 * Holds typed references to every view of the dialog_qr_code layout and provides the static ways
 * to create or attach a binding for it. Several fields come in pairs (ivAvatar and ivAvatar1,
 * tvName and tvName1, ivQRCode and ivQRCode1 and so on), so the two sets must not be mixed up when
 * the fields are used. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Every bind overload ends in ViewDataBinding.bind. DialogQrCodeBindingImpl fills the
 * fields from the view array it builds.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class DialogQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivQRCode1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoctorInfo;

  @NonNull
  public final TextView tvDoctorInfo1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvQRDesc;

  @NonNull
  public final TextView tvQRDesc1;

  @NonNull
  public final TextView tvQRLabel;

  /**
   * Stores each view exactly as passed. Several arguments share a type, so a caller that swaps two
   * of them still compiles but wires the wrong view to a field. The argument order must therefore
   * match the parameter list one for one.
   */
  protected DialogQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, CircleImageView ivAvatar1, ImageView ivQRCode,
      ImageView ivQRCode1, ImageView ivTop, FrameLayout llContainer, LinearLayout llSave,
      LinearLayout llSavePic, LinearLayout llShare, SegmentTabLayout tabLayout, TextView tvCancel,
      TextView tvDoctorInfo, TextView tvDoctorInfo1, TextView tvName, TextView tvName1,
      TextView tvQRDesc, TextView tvQRDesc1, TextView tvQRLabel) {
    // _localFieldCount sizes the base class's table of observed fields; DialogQrCodeBindingImpl
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivQRCode = ivQRCode;
    this.ivQRCode1 = ivQRCode1;
    this.ivTop = ivTop;
    this.llContainer = llContainer;
    this.llSave = llSave;
    this.llSavePic = llSavePic;
    this.llShare = llShare;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvDoctorInfo = tvDoctorInfo;
    this.tvDoctorInfo1 = tvDoctorInfo1;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvQRDesc = tvQRDesc;
    this.tvQRDesc1 = tvQRDesc1;
    this.tvQRLabel = tvQRLabel;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component in
    // place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_qr_code under root, attaching only when
    // attachToRoot is true. It returns the binding for that layout cast to this type.
    return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the inflater does not apply the root element's
    // layout_ attributes until the view is added to a container.
    return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, null, false, component);
  }

  public static DialogQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding over an already inflated view. The cast assumes the
    // view came from dialog_qr_code.
    return (DialogQrCodeBinding)bind(component, view, R.layout.dialog_qr_code);
  }
}

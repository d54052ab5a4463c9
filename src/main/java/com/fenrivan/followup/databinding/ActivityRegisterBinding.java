/*
 * Declares one final, typed field for each ID-bearing view of the activity_register layout. The
 * fields are assigned once by the protected constructor, which a concrete subclass calls with
 * views it pulls out of the inflated hierarchy. The static inflate and bind overloads all end in
 * ViewDataBinding: the overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that take one explicitly. Those call inflateInternal or
 * ViewDataBinding.bind with the activity_register layout ID, and the data binding library then
 * builds the concrete binding for that layout. The fields cover progress indicators, two scroll
 * containers of input fields, image lists and a waiting panel.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.ClearEditText;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import cn.com.dorlatec.me.widget.VerifyButton;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Each field below is set only in the constructor. Its view comes from the subclass's slot
   * table, where the view ID is mapped (for example, clProgress comes from R.id.cl_progress).
   */
  @NonNull
  public final LinearLayout clProgress;

  @NonNull
  public final ConstraintLayout clWaiting;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIDCard;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llProgress1;

  @NonNull
  public final LinearLayout llProgress2;

  @NonNull
  public final LinearLayout llProgress3;

  @NonNull
  public final Button mBtnFinish;

  @NonNull
  public final Button mBtnOk;

  @NonNull
  public final Button mBtnRegister;

  /**
   * Uses VerifyButton from another package, so the layout must declare this view with that exact
   * class or the subclass's cast fails.
   */
  @NonNull
  public final VerifyButton mBtnVerifyCode;

  @NonNull
  public final CheckBox mCbPrivacyPolicy;

  @NonNull
  public final ClearEditText mEtConfirmPassword;

  @NonNull
  public final EditText mEtIdCard;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final ClearEditText mEtPassword;

  @NonNull
  public final ClearEditText mEtPhoneNumber;

  @NonNull
  public final EditText mEtVerifyCode;

  @NonNull
  public final EditText mEtWorkNo;

  @NonNull
  public final ImageView mIvAddIDCard;

  @NonNull
  public final ImageView mIvAddImage;

  /**
   * Uses PasswordStatusView rather than a standard widget; like the other custom types, its class
   * must match the layout declaration for the subclass's cast to succeed.
   */
  @NonNull
  public final PasswordStatusView mPasswordStatusView;

  @NonNull
  public final RelativeLayout mRlCertificate;

  @NonNull
  public final RelativeLayout mRlIDCard;

  @NonNull
  public final RecyclerView mRvCertificate;

  @NonNull
  public final RecyclerView mRvIDCard;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvClick;

  @NonNull
  public final TextView mTvDepartment;

  @NonNull
  public final TextView mTvDuties;

  @NonNull
  public final TextView mTvHospital;

  @NonNull
  public final TextView mTvJobTitle;

  @NonNull
  public final TextView mTvPrivacyPolicy;

  @NonNull
  public final TextView mTvUserAgree;

  @NonNull
  public final TextView mTvViewExampleCert;

  @NonNull
  public final TextView mTvViewExampleIDCard;

  @NonNull
  public final TextView mTvWorkNo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NestedScrollView svCommitInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProgressLabel1;

  @NonNull
  public final TextView tvProgressLabel2;

  @NonNull
  public final TextView tvProgressLabel3;

  @NonNull
  public final TextView tvProgressSn1;

  @NonNull
  public final TextView tvProgressSn2;

  @NonNull
  public final TextView tvProgressSn3;

  @NonNull
  public final TextView tvSubmitSuccess;

  @NonNull
  public final TextView tvSubmitSuccessTip;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvWaitingCallService;

  /**
   * Parameters are listed in alphabetical order of field name, and a subclass must pass views in
   * exactly this order. Many parameters share a type, such as about twenty TextViews, so swapping
   * two of them compiles but silently binds the wrong view to a field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clProgress, ConstraintLayout clWaiting, ImageView ivDot1, ImageView ivDot2,
      ImageView ivWaiting, LinearLayout llContent, LinearLayout llIDCard, LinearLayout llPrivacy,
      LinearLayout llProgress1, LinearLayout llProgress2, LinearLayout llProgress3, Button mBtnFinish,
      Button mBtnOk, Button mBtnRegister, VerifyButton mBtnVerifyCode, CheckBox mCbPrivacyPolicy,
      ClearEditText mEtConfirmPassword, EditText mEtIdCard, EditText mEtName,
      ClearEditText mEtPassword, ClearEditText mEtPhoneNumber, EditText mEtVerifyCode,
      EditText mEtWorkNo, ImageView mIvAddIDCard, ImageView mIvAddImage,
      PasswordStatusView mPasswordStatusView, RelativeLayout mRlCertificate,
      RelativeLayout mRlIDCard, RecyclerView mRvCertificate, RecyclerView mRvIDCard,
      TitleBar mTitleBar, TextView mTvClick, TextView mTvDepartment, TextView mTvDuties,
      TextView mTvHospital, TextView mTvJobTitle, TextView mTvPrivacyPolicy, TextView mTvUserAgree,
      TextView mTvViewExampleCert, TextView mTvViewExampleIDCard, TextView mTvWorkNo,
      ScrollView scrollView, NestedScrollView svCommitInfo, TextView tvLabel,
      TextView tvProgressLabel1, TextView tvProgressLabel2, TextView tvProgressLabel3,
      TextView tvProgressSn1, TextView tvProgressSn2, TextView tvProgressSn3,
      TextView tvSubmitSuccess, TextView tvSubmitSuccessTip, TextView tvToast,
      TextView tvWaitingCallService) {
    // _localFieldCount sizes the superclass's tracking of observed fields. The concrete subclass
    // passes 0 because the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProgress = clProgress;
    this.clWaiting = clWaiting;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivWaiting = ivWaiting;
    this.llContent = llContent;
    this.llIDCard = llIDCard;
    this.llPrivacy = llPrivacy;
    this.llProgress1 = llProgress1;
    this.llProgress2 = llProgress2;
    this.llProgress3 = llProgress3;
    this.mBtnFinish = mBtnFinish;
    this.mBtnOk = mBtnOk;
    this.mBtnRegister = mBtnRegister;
    this.mBtnVerifyCode = mBtnVerifyCode;
    this.mCbPrivacyPolicy = mCbPrivacyPolicy;
    this.mEtConfirmPassword = mEtConfirmPassword;
    this.mEtIdCard = mEtIdCard;
    this.mEtName = mEtName;
    this.mEtPassword = mEtPassword;
    this.mEtPhoneNumber = mEtPhoneNumber;
    this.mEtVerifyCode = mEtVerifyCode;
    this.mEtWorkNo = mEtWorkNo;
    this.mIvAddIDCard = mIvAddIDCard;
    this.mIvAddImage = mIvAddImage;
    this.mPasswordStatusView = mPasswordStatusView;
    this.mRlCertificate = mRlCertificate;
    this.mRlIDCard = mRlIDCard;
    this.mRvCertificate = mRvCertificate;
    this.mRvIDCard = mRvIDCard;
    this.mTitleBar = mTitleBar;
    this.mTvClick = mTvClick;
    this.mTvDepartment = mTvDepartment;
    this.mTvDuties = mTvDuties;
    this.mTvHospital = mTvHospital;
    this.mTvJobTitle = mTvJobTitle;
    this.mTvPrivacyPolicy = mTvPrivacyPolicy;
    this.mTvUserAgree = mTvUserAgree;
    this.mTvViewExampleCert = mTvViewExampleCert;
    this.mTvViewExampleIDCard = mTvViewExampleIDCard;
    this.mTvWorkNo = mTvWorkNo;
    this.scrollView = scrollView;
    this.svCommitInfo = svCommitInfo;
    this.tvLabel = tvLabel;
    this.tvProgressLabel1 = tvProgressLabel1;
    this.tvProgressLabel2 = tvProgressLabel2;
    this.tvProgressLabel3 = tvProgressLabel3;
    this.tvProgressSn1 = tvProgressSn1;
    this.tvProgressSn2 = tvProgressSn2;
    this.tvProgressSn3 = tvProgressSn3;
    this.tvSubmitSuccess = tvSubmitSuccess;
    this.tvSubmitSuccessTip = tvSubmitSuccessTip;
    this.tvToast = tvToast;
    this.tvWaitingCallService = tvWaitingCallService;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register and lets the data binding library build
    // the concrete binding registered for that layout ID. parent and attachToParent are passed
    // through to the inflater.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is neither attached nor given layout parameters from
    // a parent; the caller decides where it goes.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one set by an activity, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout ID. The cast holds only when
    // view is the root of an inflated activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

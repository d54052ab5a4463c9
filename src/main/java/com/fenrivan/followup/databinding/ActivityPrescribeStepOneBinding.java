/*
 * Gives typed access to the views of the activity_prescribe_step_one layout and offers static
 * factories that either inflate that layout or wrap a root already inflated from it. The class
 * only stores views; a concrete subclass finds each one by id and passes it to the protected
 * constructor. Every factory ends in a call naming R.layout.activity_prescribe_step_one, so the
 * fields must stay in step with the ids in that layout.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.fenrivan.followup.widget.DiagnoseView;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityPrescribeStepOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final DiagnoseView dvOne;

  @NonNull
  public final DiagnoseView dvTwo;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * ll1 to ll4 pair with tvNum1 to tvNum4 and tvLabel1 to tvLabel4 as four numbered rows, while
   * only three arrows exist, ivArrow1 to ivArrow3.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llDiagnoses;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvAddDiagnose;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in exactly this position; a slip between two TextViews would compile and silently
   * swap them. _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityPrescribeStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGo, DiagnoseView dvOne, DiagnoseView dvTwo,
      ImageView ivArrow1, ImageView ivArrow2, ImageView ivArrow3, CircleImageView ivAvatar,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout llDiagnoses, TitleBar mTitleBar, TextView tvAddDiagnose, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvNum1, TextView tvNum2,
      TextView tvNum3, TextView tvNum4, TextView tvTip, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.dvOne = dvOne;
    this.dvTwo = dvTwo;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivAvatar = ivAvatar;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llDiagnoses = llDiagnoses;
    this.mTitleBar = mTitleBar;
    this.tvAddDiagnose = tvAddDiagnose;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvTip = tvTip;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * getDefaultComponent returns what DataBindingUtil.setDefaultComponent registered, or null if
   * nothing was.
   */
  @NonNull
  public static ActivityPrescribeStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the given inflater and returns the binding built for the layout; with
    // attachToRoot true the tree is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityPrescribeStepOneBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescribeStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached; the caller must add binding.getRoot() to a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescribeStepOneBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_one, null, false, component);
  }

  public static ActivityPrescribeStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPrescribeStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding to build; the cast holds only when view is the root of
    // activity_prescribe_step_one, for example after setContentView with that layout.
    return (ActivityPrescribeStepOneBinding)bind(component, view, R.layout.activity_prescribe_step_one);
  }
}

/*
 * Gives typed access to the views of the activity_prescribe_step_three layout: the same four
 * numbered rows and title bar as the step-one screen, plus text fields, a list and two action
 * views. Static factories either inflate the layout or wrap a root already inflated from it, and
 * each resolves to a call naming R.layout.activity_prescribe_step_three. A concrete subclass finds
 * every view by id and hands it to the protected constructor; the fields are final and set once.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityPrescribeStepThreeBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so code holding the binding sees only TextView methods on btnEdit and
   * btnSign, whatever subclass the layout uses.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llPrescribe;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Nothing in this class sets an adapter on recyclerView; the code that holds the binding must do
   * it before any item can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvMultiResult;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvOneResult;

  @NonNull
  public final TextView tvPrescriberName;

  /**
   * Views arrive in alphabetical order of field name, not layout order; most parameters are
   * TextViews, so a misplaced argument compiles and silently swaps two fields. _localFieldCount is
   * handed to ViewDataBinding for sizing its observed-field table.
   */
  protected ActivityPrescribeStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnEdit, TextView btnSign, ImageView ivArrow1,
      ImageView ivArrow2, ImageView ivArrow3, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
      LinearLayout ll4, LinearLayout llPrescribe, TitleBar mTitleBar, RecyclerView recyclerView,
      TextView tvAge, TextView tvGender, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabel4, TextView tvMultiResult, TextView tvName, TextView tvNum1, TextView tvNum2,
      TextView tvNum3, TextView tvNum4, TextView tvOneResult, TextView tvPrescriberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnSign = btnSign;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llPrescribe = llPrescribe;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvMultiResult = tvMultiResult;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvOneResult = tvOneResult;
    this.tvPrescriberName = tvPrescriberName;
  }

  @NonNull
  public static ActivityPrescribeStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the registered default component, which stays null unless the app called
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated tree is not added to root, which then only supplies
    // layout params; a null root supplies none.
    return ViewDataBinding.<ActivityPrescribeStepThreeBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescribeStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the returned view detached; the caller adds
    // binding.getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityPrescribeStepThreeBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_three, null, false, component);
  }

  public static ActivityPrescribeStepThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPrescribeStepThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding to build; the cast is valid only if view is the root of
    // activity_prescribe_step_three.
    return (ActivityPrescribeStepThreeBinding)bind(component, view, R.layout.activity_prescribe_step_three);
  }
}

/*
 * Gives typed access to the views of the activity_prescribe_step_two layout: four numbered rows
 * with arrows, a title bar, a list, an add text view and a go button. Static factories inflate the
 * layout or wrap a root already inflated from it; each ends in a call naming
 * R.layout.activity_prescribe_step_two. The abstract class only stores the views that a concrete
 * subclass finds by id and passes to its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityPrescribeStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  /**
   * ll1 to ll4 match tvNum1 to tvNum4 and tvLabel1 to tvLabel4, but there are only three arrows,
   * ivArrow1 to ivArrow3.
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
  public final LinearLayout llMedicine;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * No adapter is set here; the holder of the binding attaches one before items can be shown.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddMedicine;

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

  /**
   * Order is alphabetical by field name, not by position in the layout; many neighbours share a
   * type, such as the TextViews, so an argument in the wrong place still compiles and silently
   * swaps two views. _localFieldCount reaches ViewDataBinding, which sizes its observed-field
   * table from it.
   */
  protected ActivityPrescribeStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGo, ImageView ivArrow1, ImageView ivArrow2,
      ImageView ivArrow3, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout llMedicine, TitleBar mTitleBar, RecyclerView recyclerView,
      TextView tvAddMedicine, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabel4, TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llMedicine = llMedicine;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.tvAddMedicine = tvAddMedicine;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
  }

  @NonNull
  public static ActivityPrescribeStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root and still returns this binding, not root.
    return ViewDataBinding.<ActivityPrescribeStepTwoBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescribeStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPrescribeStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; call setContentView or addView with binding.getRoot() to show it.
    return ViewDataBinding.<ActivityPrescribeStepTwoBinding>inflateInternal(inflater, R.layout.activity_prescribe_step_two, null, false, component);
  }

  public static ActivityPrescribeStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPrescribeStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_prescribe_step_two; the layout id tells
    // the library which binding to create.
    return (ActivityPrescribeStepTwoBinding)bind(component, view, R.layout.activity_prescribe_step_two);
  }
}

/*
 * Declares typed fields for the button, medicine row, title bar, list and add-medicine text of
 * activity_med_recommend_list, along with factories that go through the data binding library. The
 * constructor only stores views it is handed; the concrete subclass locates them. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the component
 * overloads. Those pass this layout's ID to ViewDataBinding.inflateInternal or bind, so every path
 * shares the same library calls.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityMedRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout llMedicine;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddMedicine;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should track; the subclass
   * passes 0.
   */
  protected ActivityMedRecommendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGo, LinearLayout llMedicine, TitleBar mTitleBar,
      RecyclerView recyclerView, TextView tvAddMedicine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.llMedicine = llMedicine;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.tvAddMedicine = tvAddMedicine;
  }

  @NonNull
  public static ActivityMedRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, so a component set app-wide through DataBindingUtil
    // still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and returns the typed binding; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityMedRecommendListBinding>inflateInternal(inflater, R.layout.activity_med_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the result is detached; the caller adds getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityMedRecommendListBinding>inflateInternal(inflater, R.layout.activity_med_recommend_list, null, false, component);
  }

  public static ActivityMedRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedRecommendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which concrete binding the library creates; the cast narrows its
    // general ViewDataBinding result to this type.
    return (ActivityMedRecommendListBinding)bind(component, view, R.layout.activity_med_recommend_list);
  }
}

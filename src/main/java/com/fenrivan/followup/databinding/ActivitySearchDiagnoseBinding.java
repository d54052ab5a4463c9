/*
 * Abstract data-binding class for the activity_search_diagnose layout, holding a TitleBar, a
 * DiagnoseSearchView, a tip TextView and a RecyclerView under a LinearLayout root. All factories
 * pass this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete ActivitySearchDiagnoseBindingImpl. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivan.followup.databinding;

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

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.DiagnoseSearchView;
import com.fenrivan.library.widget.TitleBar;

public abstract class ActivitySearchDiagnoseBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's LinearLayout root; the subclass fills it from slot 0, the same view it passes as
   * _root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DiagnoseSearchView searchView;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive already resolved and are stored as given, while _localFieldCount is forwarded so
   * the base class can size its observer slots.
   */
  protected ActivitySearchDiagnoseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar mTitleBar, RecyclerView recyclerView, LinearLayout root,
      DiagnoseSearchView searchView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchView = searchView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to create for the inflated view.
    return ViewDataBinding.<ActivitySearchDiagnoseBinding>inflateInternal(inflater, R.layout.activity_search_diagnose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDiagnoseBinding>inflateInternal(inflater, R.layout.activity_search_diagnose, null, false, component);
  }

  @NonNull
  public static ActivitySearchDiagnoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDiagnoseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_search_diagnose layout for the cast to this abstract
    // type to hold.
    return (ActivitySearchDiagnoseBinding)bind(component, view, R.layout.activity_search_diagnose);
  }
}

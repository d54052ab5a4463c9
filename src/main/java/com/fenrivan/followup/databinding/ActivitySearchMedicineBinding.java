/*
 * Abstract data-binding class for the activity_search_medicine layout: a TitleBar, a search view
 * and a RecyclerView under a LinearLayout root. Every factory passes this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and lets the library construct the
 * concrete subclass. The overloads without a component parameter substitute
 * DataBindingUtil.getDefaultComponent(). Unlike the diagnose search binding, this one has no tip
 * TextView.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.SearchView;
import com.fenrivan.library.widget.TitleBar;

/**
 * Base binding for activity_search_medicine. SearchView here is
 * com.fenrivan.followup.widget.SearchView, not the Android widget. The root field is the layout's
 * LinearLayout root.
 */
public abstract class ActivitySearchMedicineBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SearchView searchView;

  /**
   * _root goes to the base class as its root view, and the four views are stored as given, with no
   * null check.
   */
  protected ActivitySearchMedicineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar mTitleBar, RecyclerView recyclerView, LinearLayout root,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the inflater, so attaching happens during inflation rather than through
    // a separate addView.
    return ViewDataBinding.<ActivitySearchMedicineBinding>inflateInternal(inflater, R.layout.activity_search_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMedicineBinding>inflateInternal(inflater, R.layout.activity_search_medicine, null, false, component);
  }

  @NonNull
  public static ActivitySearchMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_search_medicine layout, so that the
    // library resolves this binding type for it.
    return (ActivitySearchMedicineBinding)bind(component, view, R.layout.activity_search_medicine);
  }
}

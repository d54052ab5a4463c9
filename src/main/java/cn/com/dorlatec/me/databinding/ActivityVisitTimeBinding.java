/*
 * Holds typed view references and the two bindable variables for R.layout.activity_visit_time: a
 * VisitTimeViewModel and a VisitTimeAdapter. The variables are stored in mVm and mAdapter, but
 * only the concrete subclass's setters write them and schedule the rebind that pushes them into
 * the views. The getters therefore return whatever was last set, or null before any set. inflate
 * and bind always use DataBindingUtil.getDefaultComponent().
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.visit.VisitTimeAdapter;
import cn.com.dorlatec.me.view.visit.VisitTimeViewModel;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Binds R.layout.activity_visit_time: the outpatient service switch, and under it (sc_view) the
 * stop notice and the weekly grid of outpatient slots. Variables vm and adapter.
 */
public abstract class ActivityVisitTimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStopNotice;

  @NonNull
  public final RecyclerView rvVisitTime;

  @NonNull
  public final SwitchButton sbVisit;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvModify;

  /**
   * Written only through setVm, or setVariable with BR.vm; null until then.
   */
  @Bindable
  protected VisitTimeViewModel mVm;

  @Bindable
  protected VisitTimeAdapter mAdapter;

  protected ActivityVisitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etStopNotice, RecyclerView rvVisitTime, SwitchButton sbVisit, NestedScrollView scView,
      TitleBar titleBar, TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStopNotice = etStopNotice;
    this.rvVisitTime = rvVisitTime;
    this.sbVisit = sbVisit;
    this.scView = scView;
    this.titleBar = titleBar;
    this.tvModify = tvModify;
  }

  /**
   * The subclass stores the model here and marks the views that depend on it for rebinding.
   */
  public abstract void setVm(@Nullable VisitTimeViewModel vm);

  @Nullable
  public VisitTimeViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the adapter and marks the RecyclerView for rebinding.
   */
  public abstract void setAdapter(@Nullable VisitTimeAdapter adapter);

  @Nullable
  public VisitTimeAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityVisitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses the default component, since this class offers no overload that takes one.
    return ViewDataBinding.<ActivityVisitTimeBinding>inflateInternal(inflater, R.layout.activity_visit_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVisitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  public static ActivityVisitTimeBinding bind(@NonNull View view) {
    // view must be the root of an activity_visit_time tree, because the lookup is keyed by that
    // layout id and the result is cast to this type.
    return (ActivityVisitTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_visit_time);
  }
}

/*
 * Gives callers public final references to the outpatient-slot editor's views, set once by the
 * protected constructor. This binding offers two entry points. inflate loads
 * R.layout.dialog_visit_time under root with DataBindingUtil's default component, and bind wraps a
 * view already inflated from that layout. Both go straight to ViewDataBinding's static helpers,
 * which build the concrete subclass.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * Binds R.layout.dialog_visit_time, the editor of one outpatient slot: type (picked under
 * ll_outpatient_type), place, number of patients, remark, delete and OK. No variables.
 */
public abstract class DialogVisitTimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPlace;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llOutpatientType;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvOutpatientType;

  /**
   * Parameters are in alphabetical order of field name; the subclass must pass its slots in the
   * same order.
   */
  protected DialogVisitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPerson, EditText etPlace, EditText etRemark, ImageView ivDelete,
      LinearLayout llOutpatientType, TextView ok, TextView tvOutpatientType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPerson = etPerson;
    this.etPlace = etPlace;
    this.etRemark = etRemark;
    this.ivDelete = ivDelete;
    this.llOutpatientType = llOutpatientType;
    this.ok = ok;
    this.tvOutpatientType = tvOutpatientType;
  }

  @NonNull
  public static DialogVisitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no detached overload; pass a null root with attachToRoot false to inflate without a
    // parent.
    return ViewDataBinding.<DialogVisitTimeBinding>inflateInternal(inflater, R.layout.dialog_visit_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVisitTimeBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_visit_time.
    return (DialogVisitTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_visit_time);
  }
}

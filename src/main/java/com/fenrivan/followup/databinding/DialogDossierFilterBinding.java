/*
 * Abstract data-binding class for the dossier filter dialog. It keeps final references to the
 * dialog's views: text inputs, a title bar, paired start and end date views for several ranges,
 * and cancel and search actions. Unlike the plain view bindings in this package, it extends
 * ViewDataBinding and carries a bindable DossierFilterParams property. setParams is left to a
 * concrete subclass, and the constructor receives every view already resolved. All static entry
 * points go through ViewDataBinding.inflateInternal or bind with the dialog_dossier_filter layout
 * and a binding component, which defaults to the one from DataBindingUtil.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.DossierFilterParams;
import com.fenrivan.library.widget.TitleBar;

public abstract class DialogDossierFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBedNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNurseName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeliveryEnd;

  @NonNull
  public final TextView tvDeliveryStart;

  /**
   * Unlike the neighbouring tv fields this is an EditText, so callers can read and change its text
   * like the et inputs.
   */
  @NonNull
  public final EditText tvDoctorName;

  @NonNull
  public final TextView tvDueEnd;

  @NonNull
  public final TextView tvDueStart;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInCsmEnd;

  @NonNull
  public final TextView tvInCsmStart;

  @NonNull
  public final TextView tvInHosEnd;

  @NonNull
  public final TextView tvInHosStart;

  @NonNull
  public final TextView tvOutHosEnd;

  @NonNull
  public final TextView tvOutHosStart;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSurgeEnd;

  @NonNull
  public final TextView tvSurgeStart;

  @NonNull
  public final TextView tvTreatEnd;

  @NonNull
  public final TextView tvTreatStart;

  /**
   * Bindable backing field for getParams. Nothing in this class writes it, so it stays null until
   * setParams in the subclass or other code stores a value.
   */
  @Bindable
  protected DossierFilterParams mParams;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its table of
   * observed local fields. Each view argument is stored in the field of the same name.
   */
  protected DialogDossierFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBedNo, EditText etName, EditText etNurseName, TitleBar titleBar, TextView tvCancel,
      TextView tvDeliveryEnd, TextView tvDeliveryStart, EditText tvDoctorName, TextView tvDueEnd,
      TextView tvDueStart, TextView tvGender, TextView tvInCsmEnd, TextView tvInCsmStart,
      TextView tvInHosEnd, TextView tvInHosStart, TextView tvOutHosEnd, TextView tvOutHosStart,
      TextView tvSearch, TextView tvSurgeEnd, TextView tvSurgeStart, TextView tvTreatEnd,
      TextView tvTreatStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBedNo = etBedNo;
    this.etName = etName;
    this.etNurseName = etNurseName;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDeliveryEnd = tvDeliveryEnd;
    this.tvDeliveryStart = tvDeliveryStart;
    this.tvDoctorName = tvDoctorName;
    this.tvDueEnd = tvDueEnd;
    this.tvDueStart = tvDueStart;
    this.tvGender = tvGender;
    this.tvInCsmEnd = tvInCsmEnd;
    this.tvInCsmStart = tvInCsmStart;
    this.tvInHosEnd = tvInHosEnd;
    this.tvInHosStart = tvInHosStart;
    this.tvOutHosEnd = tvOutHosEnd;
    this.tvOutHosStart = tvOutHosStart;
    this.tvSearch = tvSearch;
    this.tvSurgeEnd = tvSurgeEnd;
    this.tvSurgeStart = tvSurgeStart;
    this.tvTreatEnd = tvTreatEnd;
    this.tvTreatStart = tvTreatStart;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and how the bound views are
   * refreshed. It accepts null, as the annotation allows.
   */
  public abstract void setParams(@Nullable DossierFilterParams params);

  @Nullable
  public DossierFilterParams getParams() {
    return mParams;
  }

  @NonNull
  public static DialogDossierFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDossierFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_dossier_filter and creates the matching concrete binding.
    // attachToRoot goes straight to the inflater here, unlike the manual addView in the view
    // bindings.
    return ViewDataBinding.<DialogDossierFilterBinding>inflateInternal(inflater, R.layout.dialog_dossier_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDossierFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the deprecated overload below with the default component, inflating with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDossierFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with root null and attachToRoot false, so the result
    // gets no parent layout params.
    return ViewDataBinding.<DialogDossierFilterBinding>inflateInternal(inflater, R.layout.dialog_dossier_filter, null, false, component);
  }

  @NonNull
  public static DialogDossierFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDossierFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(Object, View, int) inherited from ViewDataBinding gets the binding for this
    // layout id. The cast assumes the view was inflated from dialog_dossier_filter.
    return (DialogDossierFilterBinding)bind(component, view, R.layout.dialog_dossier_filter);
  }
}

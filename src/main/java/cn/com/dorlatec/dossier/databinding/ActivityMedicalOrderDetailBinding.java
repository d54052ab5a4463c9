package cn.com.dorlatec.dossier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.dossier.R;
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode;
import com.fenrivan.library.widget.TitleBar;

/**
 * Binding of activity_medical_order_detail: one medical order's fields, each shown in its TextView.
 */
public abstract class ActivityMedicalOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvDoseQty;

  @NonNull
  public final TextView tvDoseUom;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvOrderDoctor;

  @NonNull
  public final TextView tvOrdStartDate;

  @NonNull
  public final TextView tvOrdStartTime;

  @NonNull
  public final TextView tvStopOrderDoctor;

  @NonNull
  public final TextView tvStopOrderDate;

  @NonNull
  public final TextView tvStopOrderTime;

  @Bindable
  protected MedicalOrderChildNode mMedicalOrder;

  protected ActivityMedicalOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvOrderStatus, TextView tvPriority, TextView tvDoseQty, TextView tvDoseUom, TextView tvFrequency, TextView tvInstruction, TextView tvQty, TextView tvOrderDoctor, TextView tvOrdStartDate, TextView tvOrdStartTime, TextView tvStopOrderDoctor, TextView tvStopOrderDate, TextView tvStopOrderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPriority = tvPriority;
    this.tvDoseQty = tvDoseQty;
    this.tvDoseUom = tvDoseUom;
    this.tvFrequency = tvFrequency;
    this.tvInstruction = tvInstruction;
    this.tvQty = tvQty;
    this.tvOrderDoctor = tvOrderDoctor;
    this.tvOrdStartDate = tvOrdStartDate;
    this.tvOrdStartTime = tvOrdStartTime;
    this.tvStopOrderDoctor = tvStopOrderDoctor;
    this.tvStopOrderDate = tvStopOrderDate;
    this.tvStopOrderTime = tvStopOrderTime;
  }

  public abstract void setMedicalOrder(@Nullable MedicalOrderChildNode medicalOrder);

  @Nullable
  public MedicalOrderChildNode getMedicalOrder() {
    return mMedicalOrder;
  }

  @NonNull
  public static ActivityMedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_medical_order_detail, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_medical_order_detail, null, false, null);
  }

  public static ActivityMedicalOrderDetailBinding bind(@NonNull View view) {
    return (ActivityMedicalOrderDetailBinding) bind(null, view, R.layout.activity_medical_order_detail);
  }
}

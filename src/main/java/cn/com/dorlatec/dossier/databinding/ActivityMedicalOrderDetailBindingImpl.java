package cn.com.dorlatec.dossier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.dorlatec.dossier.BR;
import cn.com.dorlatec.dossier.R;
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode;

/**
 * Shows medicalOrder's fields (binding_1 to binding_13). Flags: 0x1 medicalOrder set, 0x2
 * invalidate all.
 */
public class ActivityMedicalOrderDetailBindingImpl extends ActivityMedicalOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMedicalOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMedicalOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivan.library.widget.TitleBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.tvOrderStatus.setTag(null);
        this.tvPriority.setTag(null);
        this.tvDoseQty.setTag(null);
        this.tvDoseUom.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvInstruction.setTag(null);
        this.tvQty.setTag(null);
        this.tvOrderDoctor.setTag(null);
        this.tvOrdStartDate.setTag(null);
        this.tvOrdStartTime.setTag(null);
        this.tvStopOrderDoctor.setTag(null);
        this.tvStopOrderDate.setTag(null);
        this.tvStopOrderTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.medicalOrder == variableId) {
            setMedicalOrder((MedicalOrderChildNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalOrder(@Nullable MedicalOrderChildNode MedicalOrder) {
        this.mMedicalOrder = MedicalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalOrderChildNode MedicalOrder = mMedicalOrder;
        java.lang.String MedicalOrderOrderStatus = null;
        java.lang.String MedicalOrderPriority = null;
        java.lang.String MedicalOrderDoseQty = null;
        java.lang.String MedicalOrderDoseUom = null;
        java.lang.String MedicalOrderFrequency = null;
        java.lang.String MedicalOrderInstruction = null;
        java.lang.String MedicalOrderQty = null;
        java.lang.String MedicalOrderOrderDoctor = null;
        java.lang.String MedicalOrderOrdStartDate = null;
        java.lang.String MedicalOrderOrdStartTime = null;
        java.lang.String MedicalOrderStopOrderDoctor = null;
        java.lang.String MedicalOrderStopOrderDate = null;
        java.lang.String MedicalOrderStopOrderTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (MedicalOrder != null) {
                    MedicalOrderOrderStatus = MedicalOrder.getOrderStatus();
                    MedicalOrderPriority = MedicalOrder.getPriority();
                    MedicalOrderDoseQty = MedicalOrder.getDoseQty();
                    MedicalOrderDoseUom = MedicalOrder.getDoseUom();
                    MedicalOrderFrequency = MedicalOrder.getFrequency();
                    MedicalOrderInstruction = MedicalOrder.getInstruction();
                    MedicalOrderQty = MedicalOrder.getQty();
                    MedicalOrderOrderDoctor = MedicalOrder.getOrderDoctor();
                    MedicalOrderOrdStartDate = MedicalOrder.getOrdStartDate();
                    MedicalOrderOrdStartTime = MedicalOrder.getOrdStartTime();
                    MedicalOrderStopOrderDoctor = MedicalOrder.getStopOrderDoctor();
                    MedicalOrderStopOrderDate = MedicalOrder.getStopOrderDate();
                    MedicalOrderStopOrderTime = MedicalOrder.getStopOrderTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvOrderStatus, MedicalOrderOrderStatus);
            TextViewBindingAdapter.setText(this.tvPriority, MedicalOrderPriority);
            TextViewBindingAdapter.setText(this.tvDoseQty, MedicalOrderDoseQty);
            TextViewBindingAdapter.setText(this.tvDoseUom, MedicalOrderDoseUom);
            TextViewBindingAdapter.setText(this.tvFrequency, MedicalOrderFrequency);
            TextViewBindingAdapter.setText(this.tvInstruction, MedicalOrderInstruction);
            TextViewBindingAdapter.setText(this.tvQty, MedicalOrderQty);
            TextViewBindingAdapter.setText(this.tvOrderDoctor, MedicalOrderOrderDoctor);
            TextViewBindingAdapter.setText(this.tvOrdStartDate, MedicalOrderOrdStartDate);
            TextViewBindingAdapter.setText(this.tvOrdStartTime, MedicalOrderOrdStartTime);
            TextViewBindingAdapter.setText(this.tvStopOrderDoctor, MedicalOrderStopOrderDoctor);
            TextViewBindingAdapter.setText(this.tvStopOrderDate, MedicalOrderStopOrderDate);
            TextViewBindingAdapter.setText(this.tvStopOrderTime, MedicalOrderStopOrderTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalOrder
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Data binding for one phone consultation row. The constructor maps four slots, passes the three
 * tagged text views to the base and schedules a first pass. setService stores the offer, sets bit
 * 0x1L and requests a rebind, and executeBindings formats the call length and fee through string
 * resources and copies the description, blanking all three when the service is null.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.PhoneService;

/**
 * Binds a PhoneService to a row: tv_call_time (binding_1) its call length in minutes, tv_fee
 * (binding_2) its cost in yuan, tv_service_desc (binding_3) its description.
 */
public class ItemTelephoneSettingBindingImpl extends ItemTelephoneSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view except the root is found through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTelephoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTelephoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCallTime.setTag(null);
        this.tvFee.setTag(null);
        this.tvServiceDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start with the invalidate-all bit, so the first
                // pass runs even before any service is set.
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
        // Other ids return false; a variable that is not a PhoneService fails the cast.
        if (BR.service == variableId) {
            setService((PhoneService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable PhoneService Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.service);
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
            // Reading and clearing under one lock keeps a setService made during this pass from
            // being lost: it sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneService service = mService;
        if ((dirtyFlags & 0x3L) != 0) {
            // The root's context resolves the format strings, so they follow the view's locale and
            // configuration.
            android.content.Context context = getRoot().getContext();
            this.tvCallTime.setText(service == null ? null
                    : context.getString(R.string.services_tele_minutes, service.getService_limit_value()));
            this.tvFee.setText(service == null ? null
                    : context.getString(R.string.services_yuan, service.getService_cost()));
            this.tvServiceDesc.setText(service == null ? null : service.getService_desc());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

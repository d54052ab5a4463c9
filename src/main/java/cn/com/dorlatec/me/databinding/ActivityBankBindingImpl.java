/*
 * Connects the bank card list to the adapter variable. setAdapter marks bit 0x1 and asks for a
 * rebind, and executeBindings hands the adapter to rvBank through CommonBindingKt.adapter when bit
 * 0x1 or the full-rebind bit 0x4 is set. No expression reads the vm variable, so setting it marks
 * nothing.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.bank.BankAdapter;
import cn.com.dorlatec.me.view.bank.BankViewModel;

import com.fenrivan.library.binding.CommonBindingKt;
import com.fenrivan.library.widget.TitleBar;

/** activity_bank: the card list (rv_bank, binding_1) takes the adapter variable; vm is only held. */
public class ActivityBankBindingImpl extends ActivityBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title bar (2) and the add-card row (3) are found by id; rvBank (1) is found
        // through the binding tag its adapter expression gives it, and the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_add_bank, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBankBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: no change inside either variable is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags are only needed while the views are mapped, so they are cleared
        // afterwards.
        this.rvBank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // adapter, vm and the layout
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than adapter or vm, telling the caller the variable was
        // not taken.
        if (BR.adapter == variableId) {
            setAdapter((BankAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((BankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BankAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setVm(@Nullable BankViewModel Vm) {
        // No dirty bit is set and no rebind is requested here, since executeBindings never reads
        // mVm.
        this.mVm = Vm;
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
        BankAdapter adapter = mAdapter;
        // The mask 0x5 covers the adapter bit and the full-rebind bit. With a null adapter nothing
        // is passed, so rvBank keeps whatever adapter it had.
        if ((dirtyFlags & 0x5L) != 0 && adapter != null) {
            CommonBindingKt.adapter(this.rvBank, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

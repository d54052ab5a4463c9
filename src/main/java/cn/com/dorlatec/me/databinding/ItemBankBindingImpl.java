/*
 * Fills one bank row from a BankData item. The account name goes to tvBankName, bank.bankDesc goes
 * to an unnamed text view, and tvDefault is shown or hidden from defaultFlag. Only setItem and
 * invalidateAll set dirty bits, because no fields are observed. So changing fields on the same
 * BankData object shows nothing until setItem or invalidateAll runs again. executeBindings takes
 * and clears the bits under a lock and writes all three views whenever any bit is set.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;

import com.fenrivan.library.binding.CommonBindingKt;

public class ItemBankBindingImpl extends ItemBankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // iv_bank_photo has an id but no binding expression, so it is given slot 4, after the
        // bound views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bank_photo, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots (0 to 4) from view tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBankName.setTag(null);
        this.tvDefault.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which is inside mask 0x3, so the first pass writes every view.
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
        // Only the item variable is accepted. Any other id returns false.
        if (BR.item == variableId) {
            setItem((cn.com.dorlatec.me.entity.BankData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.com.dorlatec.me.entity.BankData Item) {
        // Bit 0x1 is enough to rewrite all three views, since both checks in executeBindings use
        // mask 0x3.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an update made during the pass sets new bits
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBankBankDesc = null;
        boolean itemDefaultFlag = false;
        cn.com.dorlatec.me.entity.BankData.Bank itemBank = null;
        java.lang.String itemAccountName = null;
        cn.com.dorlatec.me.entity.BankData item = mItem;
        java.lang.String itemDefaultFlagY = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the account name, bank description and default flag as null.
                // The null bank or defaultFlag cases are handled the same way further down.
                if (item != null) {
                    // read item.bank
                    itemBank = item.bank;
                    // read item.accountName
                    itemAccountName = item.accountName;
                    // read item.defaultFlag
                    itemDefaultFlagY = item.defaultFlag;
                }


                // read Y.equals(item.defaultFlag)
                itemDefaultFlag = ("Y").equals(itemDefaultFlagY);
                // read !(Y.equals(item.defaultFlag))
                itemDefaultFlag = !(itemDefaultFlag);


                // Worked values for the default flag above: defaultFlag "Y" gives equals true,
                // negated to false. "N", "y" or null give false, negated to true, because the
                // literal is compared with equals and so tolerates null.
                if (itemBank != null) {
                    // read item.bank.bankDesc
                    itemBankBankDesc = itemBank.bankDesc;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBankBankDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, itemAccountName);
            // Passes true unless defaultFlag is exactly "Y". So only the default bank's row passes
            // false for tvDefault.
            CommonBindingKt.invisible(this.tvDefault, itemDefaultFlag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

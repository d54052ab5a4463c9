/*
 * Data binding for one bill row. The constructor maps five slots, passes four text views to the
 * ItemBillBinding base and schedules a first pass. setItem stores the bean, sets dirty bit 0x1L
 * and requests a rebind, and executeBindings later copies three of the bean's fields into their
 * views when that bit or the invalidate-all bit 0x2L is set.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;

/**
 * Binds an OrderDetailBean to a bill row: tv_consult (binding_1) its typeDesc, tv_date
 * (binding_2) its date, tv_name (binding_3) its name. tv_cost is set by the adapter.
 */
public class ItemBillBindingImpl extends ItemBillBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_cost is found by id; the three bound text views are located through their
        // binding tags instead.
        sViewsWithIds.put(R.id.tv_cost, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, the tagged views at 1 to 3, tv_cost at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the mapping read from these views.
        this.tvConsult.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's all-ones start is replaced by the invalidate-all bit alone; setItem
                // then adds 0x1L, so 0x2L becomes 0x3L, and one pass clears both.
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
        // Any other id returns false; a variable that is not an OrderDetailBean fails the cast
        // with ClassCastException.
        if (BR.item == variableId) {
            setItem((cn.com.dorlatec.me.entity.OrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.com.dorlatec.me.entity.OrderDetailBean Item) {
        // The item is stored before the bit is set, so a pass that sees the bit also reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under the lock means a setItem during this pass sets its bit
            // again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.dorlatec.me.entity.OrderDetailBean item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item blanks all three views.
            this.tvConsult.setText(item == null ? null : item.typeDesc);
            this.tvDate.setText(item == null ? null : item.date);
            this.tvName.setText(item == null ? null : item.name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

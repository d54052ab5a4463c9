/*
 * Data binding for one visit-time slot. The constructor maps three slots and schedules a first
 * pass; setItem stores the schedule, sets bit 0x1L and requests a rebind, and executeBindings
 * writes the item's resource name into tvOutpatient when that bit or the invalidate-all bit 0x2L
 * is set. tvPerson is only located, never written here.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.DoctorSchedule;

/** item_visit_time: tv_outpatient (binding_1) shows item.resourceName. */
public class ItemVisitTimeBindingImpl extends ItemVisitTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_person has no binding expression, so it is found by id in slot 2.
        sViewsWithIds.put(R.id.tv_person, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemVisitTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, tv_outpatient 1, tv_person 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVisitTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOutpatient.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones start with bit 0x2L, so the first pass runs with
                // no item yet and shows a null name.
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
        if (BR.item == variableId) {
            // A variable that is not a DoctorSchedule fails this cast; ids other than BR.item
            // return false.
            setItem((DoctorSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Implements the base's abstract setItem; notifyPropertyChanged tells property listeners about
     * BR.item before the rebind is requested.
     */
    public void setItem(@Nullable DoctorSchedule Item) {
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
            // Taking and clearing the flags under one lock keeps a concurrent setItem from being
            // lost, since it marks its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorSchedule item = mItem;
        String itemResourceName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemResourceName = item.resourceName;
            }
            // The adapter skips the write when the text is unchanged; a null name clears the view.
            TextViewBindingAdapter.setText(this.tvOutpatient, itemResourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one Diagnosis to a row with a ConstraintLayout root and two TextViews, showing its
 * add_date in tvDate and its diagnostic in tvDiagnoseName. setItem stores the item, raises a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object's
 * lock and writes both strings. invalidateAll sets a separate bit, so a full refresh runs even
 * when no new item was set.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEmrDiagnosisBindingImpl extends ItemEmrDiagnosisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEmrDiagnosisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root and slots 1 and 2 are the two
        // text views; sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmrDiagnosisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared only after the views have been captured into fields, so mapBindings
        // has already used them.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDiagnoseName.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are written once even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces earlier bits with 0x2; that
                // value still falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from an item change or from invalidateAll, means a bind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only "item" is taken; any other id returns false so callers can tell it was not taken.
        if (com.fenrivan.followup.BR.item == variableId) {
            setItem((com.fenrivan.followup.view.prescribe.Diagnosis) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenrivan.followup.view.prescribe.Diagnosis Item) {
        // The field is written before the bit is raised, so the bind that the bit triggers reads
        // this value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fenrivan.followup.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setItem that arrives during a
            // bind sets a new bit and gets its own pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvDateJavaLangStringAddDate = null;
        com.fenrivan.followup.view.prescribe.Diagnosis item = mItem;
        java.lang.String tvDiagnoseNameJavaLangStringDiagnostic = null;
        java.lang.String itemAddDate = null;
        java.lang.String itemDiagnostic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and both text views then receive null.
                if (item != null) {
                    // read item.add_date
                    itemAddDate = item.getAdd_date();
                    // read item.diagnostic
                    itemDiagnostic = item.getDiagnostic();
                }


                // read item.add_date
                tvDateJavaLangStringAddDate = itemAddDate;
                // read item.diagnostic
                tvDiagnoseNameJavaLangStringDiagnostic = itemDiagnostic;
        }
        // Either bit refreshes both views; for example, after construction the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateJavaLangStringAddDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiagnoseName, tvDiagnoseNameJavaLangStringDiagnostic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

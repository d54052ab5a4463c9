/*
 * Concrete binding for dialog_home_topic that collects the layout's views into an array and passes
 * them to the abstract base class in the order its constructor expects. The static table pairs
 * each view ID with an array slot, mapBindings fills a 20-slot array from the root, and slot 0
 * holds the root LinearLayout. The class defines no variables or observable fields, so the
 * dirty-flag methods only track whether a rebind was requested. executeBindings just clears that
 * flag.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class DialogHomeTopicBindingImpl extends DialogHomeTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 are assigned here and slot 0 is left for the root, so the size 20 passed
        // to mapBindings covers every slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNoData, 1);
        sViewsWithIds.put(R.id.clTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.cbCheckAllTitle, 4);
        sViewsWithIds.put(R.id.tvDossierNumTitle, 5);
        sViewsWithIds.put(R.id.rvTitle, 6);
        sViewsWithIds.put(R.id.tvCreateGroup, 7);
        sViewsWithIds.put(R.id.clDossierType, 8);
        sViewsWithIds.put(R.id.tvDossierType, 9);
        sViewsWithIds.put(R.id.cbCheckAllDossierType, 10);
        sViewsWithIds.put(R.id.tvDossierNumType, 11);
        sViewsWithIds.put(R.id.rvDossierType, 12);
        sViewsWithIds.put(R.id.clDoctorName, 13);
        sViewsWithIds.put(R.id.tvDoctorName, 14);
        sViewsWithIds.put(R.id.cbCheckAllDoctorName, 15);
        sViewsWithIds.put(R.id.tvDossierNumDoctor, 16);
        sViewsWithIds.put(R.id.rvDoctorName, 17);
        sViewsWithIds.put(R.id.tvCancel, 18);
        sViewsWithIds.put(R.id.tvOk, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHomeTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and places each view whose ID is in sViewsWithIds
        // into its slot, so the array is complete before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogHomeTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given by the table above; for example cbCheckAllDoctorName
        // comes from slot 15 because R.id.cbCheckAllDoctorName was put at 15. The order must match
        // the base constructor's parameters, and the 0 is the count of local observable fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then set by setRootTag to refer to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the class has no variables whose changes would need
                // bits of their own.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind; hasPendingBindings then
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

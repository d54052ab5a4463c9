/*
 * Binds the patient list screen's layout through data binding. A static table maps 28 view ids to
 * slots 1 to 28 of a 29-slot array, and slot 0 is the root. mapBindings fills that array from the
 * inflated tree in one walk, and the private constructor passes each slot, cast to its widget
 * type, to the superclass fields. Dirty-flag handling keeps one bit that means "rebind
 * everything". executeBindings only clears that bit, because no values are pushed into the views
 * here.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityHisPatientBindingImpl extends ActivityHisPatientBinding {

    /**
     * Null means no include tags are registered, so mapBindings creates no nested bindings for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to its index in the bindings array. A view whose id is absent from this
     * table is not captured in any slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.llOutpatientTop, 2);
        sViewsWithIds.put(R.id.rlHealingCondition, 3);
        sViewsWithIds.put(R.id.iv_healing_arrow, 4);
        sViewsWithIds.put(R.id.tvHealingCondition, 5);
        sViewsWithIds.put(R.id.rlDateRange, 6);
        sViewsWithIds.put(R.id.tvPendingStartDate, 7);
        sViewsWithIds.put(R.id.tvSeenStartDate, 8);
        sViewsWithIds.put(R.id.view_center_line, 9);
        sViewsWithIds.put(R.id.tvPendingEndDate, 10);
        sViewsWithIds.put(R.id.tvSeenEndDate, 11);
        sViewsWithIds.put(R.id.tvSearch, 12);
        sViewsWithIds.put(R.id.llInHosTop, 13);
        sViewsWithIds.put(R.id.rlDepartCondition, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.tvInHosDepartCondition, 16);
        sViewsWithIds.put(R.id.searchView, 17);
        sViewsWithIds.put(R.id.llOutHosTop, 18);
        sViewsWithIds.put(R.id.rlOutHosCondition, 19);
        sViewsWithIds.put(R.id.iv_out_hos_arrow, 20);
        sViewsWithIds.put(R.id.tvOutHosDepartCondition, 21);
        sViewsWithIds.put(R.id.rlOutHosDateRange, 22);
        sViewsWithIds.put(R.id.tvOutHosStartDate, 23);
        sViewsWithIds.put(R.id.tvOutHosEndDate, 24);
        sViewsWithIds.put(R.id.tvOutHosSearch, 25);
        sViewsWithIds.put(R.id.tv_patient_count, 26);
        sViewsWithIds.put(R.id.smartRefreshLayout, 27);
        // 28 is the highest index, so the array passed to mapBindings needs 29 slots.
        sViewsWithIds.put(R.id.recyclerView, 28);
    }

    public ActivityHisPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 must stay one more than the largest index in sViewsWithIds, or a lookup
        // would run past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityHisPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. The slots are read in the order of the superclass
        // constructor's parameters, not index order: the first is slot 15 and the root (slot 0) is
        // the fourteenth. A wrong index or type here throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            , (com.fenrivan.followup.widget.SearchView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the root's plain tag before setRootTag stores this binding on the root view, so
        // the binding can later be found from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this same lock in every method, because the rebind
        // that requestRebind schedules can run on another thread.
        synchronized(this) {
                // 0x1L is the only bit this class uses, and it replaces the initial all-ones
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, so this returns true from construction until
            // the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so callers see any variable as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind pass. Afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

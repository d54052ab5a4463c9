/*
 * Builds the concrete binding for activity_edit_personal_info. mapBindings fills a 24-slot array
 * from the root view, and each slot is cast into the parent's constructor. Slot 0 is the root
 * LinearLayout, and the static table assigns the 23 views with ids to slots 1 through 23, in the
 * order the constructor arguments expect. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock. A set flag means a rebind is owed, and
 * executeBindings settles it by clearing the flag.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivan.followup.R;

/**
 * Concrete binding for activity_edit_personal_info. With no variables or observed fields, a rebind has nothing to
 * write and only clears the dirty flag.
 */
public class ActivityEditPersonalInfoBindingImpl extends ActivityEditPersonalInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the private constructor reads. Adding a view means
        // adding a new slot, a matching cast in the same position, and a count above 24 in the
        // public constructor.
        sViewsWithIds.put(R.id.iv_head_person, 1);
        sViewsWithIds.put(R.id.ll_certificate, 2);
        sViewsWithIds.put(R.id.ll_classB, 3);
        sViewsWithIds.put(R.id.ll_doctor_certificate, 4);
        sViewsWithIds.put(R.id.ll_good_at, 5);
        sViewsWithIds.put(R.id.ll_hospital, 6);
        sViewsWithIds.put(R.id.ll_ID_number, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.ll_person_message, 9);
        sViewsWithIds.put(R.id.ll_person_name, 10);
        sViewsWithIds.put(R.id.ll_simple_introduce, 11);
        sViewsWithIds.put(R.id.ll_title, 12);
        sViewsWithIds.put(R.id.ll_work_number, 13);
        sViewsWithIds.put(R.id.tv_classB, 14);
        sViewsWithIds.put(R.id.tv_good_at, 15);
        sViewsWithIds.put(R.id.tv_hospital, 16);
        sViewsWithIds.put(R.id.tv_ID_number, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.tv_person_name, 19);
        sViewsWithIds.put(R.id.tv_phone_number, 20);
        sViewsWithIds.put(R.id.tv_simple_introduce, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.tv_work_number, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus the 23 table entries, and mapBindings sizes its array from this
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order. For example, ll_person_name maps to slot 10, so
        // bindings[10] is cast to RelativeLayout while its neighbours are cast to LinearLayout,
        // and slot 1 must be a CircleImageView. A view of any other type at a slot would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.fenrivan.followup.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first rebind, so hasPendingBindings
        // returns true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is kept; true comes back for any id and object.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields were passed to the parent, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

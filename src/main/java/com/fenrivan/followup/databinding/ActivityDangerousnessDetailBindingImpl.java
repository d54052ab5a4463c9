/*
 * Concrete binding for the dangerousness detail layout. The constructor asks mapBindings to walk
 * the root and fill a 13-slot array, using sViewsWithIds to put each view with an id at a fixed
 * slot. It then passes the slots to the superclass in the order its constructor expects. No
 * variables or observable fields are bound, so invalidateAll only marks one dirty bit and requests
 * a rebind, and executeBindings clears the flags without writing to any view.
 */
package com.fenrivan.followup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityDangerousnessDetailBindingImpl extends ActivityDangerousnessDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: a view with id tv_age lands in slot 6, and the constructor passes bindings[6]
        // as the tvAge argument. Slot 0 holds the root layout and slot 1 is read for the head
        // binding, so ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_read, 2);
        sViewsWithIds.put(R.id.tv_reg_number, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.tv_department, 7);
        sViewsWithIds.put(R.id.tv_doctor_lab, 8);
        sViewsWithIds.put(R.id.tv_doctor, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_project, 11);
        sViewsWithIds.put(R.id.tv_reprt_infor, 12);
    }

    private final DhccHeadWhiteBinding mHeadBinding;
    private final LinearLayout mRootLayout;

    public ActivityDangerousnessDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 through 12 as read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDangerousnessDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed here is the local field count, matching onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // When slot 1 is empty, mHeadBinding stays null rather than failing.
        this.mHeadBinding = bindings[1] != null ? com.fenrivan.followup.databinding.DhccHeadWhiteBinding.bind((android.view.View) bindings[1]) : null;
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout root's tag is cleared before setRootTag(root) records this binding on the
        // root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer starts mDirtyFlags with all bits set. This drops it to the
                // single bit 0x1, still nonzero, so hasPendingBindings reports true until
                // executeBindings has run.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set while storing nothing.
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
            // Only resets the flags under the lock; no view is written, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

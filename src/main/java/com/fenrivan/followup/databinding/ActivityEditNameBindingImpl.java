/*
 * Fills ActivityEditNameBinding from a four-slot array built by mapBindings. Slot 0 is the root
 * LinearLayout, slot 1 an included layout wrapped in its own DhccHeadWhiteBinding, and slots 2 and
 * 3 the title TextView and EditText. No variables are bound, so the dirty flag is set by
 * invalidation and cleared by an otherwise empty rebind.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityEditNameBindingImpl extends ActivityEditNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title goes to slot 2 and et_title to slot 3, the indexes the private constructor
        // reads; these two entries name only slots 2 and 3.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_title, 3);
    }
    // views
    @Nullable
    private final DhccHeadWhiteBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the highest mapped index, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 1 is not listed in sViewsWithIds. When mapBindings leaves it null, the included
        // binding stays null, which is why mboundView0 is @Nullable and must be checked before
        // use.
        this.mboundView0 = bindings[1] != null ? DhccHeadWhiteBinding.bind((android.view.View) bindings[1]) : null;
        // The root LinearLayout sits in slot 0; clearing its tag and then calling setRootTag
        // leaves this binding retrievable from the root.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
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
        // Returns true for any id while storing nothing.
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
            // Clearing the flag is the whole rebind, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

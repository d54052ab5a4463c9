/*
 * Concrete binding for the video call layout. Its constructor lets mapBindings collect the root
 * and nine child views into a ten-slot array. It hands the nine children to the parent's fields
 * and keeps the root ConstraintLayout privately. Binding state is a single dirty-flag word under
 * synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.call.TRTCVideoLayoutManager;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 9, and slot 0 is left for the root, which is why
        // mapBindings is asked for ten slots.
        sViewsWithIds.put(R.id.video_layout_manager, 1);
        sViewsWithIds.put(R.id.iv_hide, 2);
        sViewsWithIds.put(R.id.tv_holding_time, 3);
        sViewsWithIds.put(R.id.iv_hang_up, 4);
        sViewsWithIds.put(R.id.tv_hang_up, 5);
        sViewsWithIds.put(R.id.iv_mute, 6);
        sViewsWithIds.put(R.id.tv_mute, 7);
        sViewsWithIds.put(R.id.iv_switch_camera, 8);
        sViewsWithIds.put(R.id.tv_switch_camera, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVideoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, ivHangUp is slot 4 and
        // the video container is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TRTCVideoLayoutManager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 there is nothing to observe, so every call returns false and
        // marks nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, as there are no expressions to evaluate;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

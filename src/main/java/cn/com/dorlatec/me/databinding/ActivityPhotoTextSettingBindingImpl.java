/*
 * Links the activity_photo_text_setting layout to its typed fields and runs a rebind cycle that
 * pushes no values to the views. The public constructor walks the view tree once with mapBindings,
 * filling a slot array from the id-to-slot table built in the static block. The private
 * constructor then casts each slot and hands the slots to the superclass. mDirtyFlags, read and
 * written while synchronized on this, records a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class ActivityPhotoTextSettingBindingImpl extends ActivityPhotoTextSettingBinding  {

    /**
     * Null means no included layouts are resolved, so every view comes from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // R.id.mTitleBar is stored in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_photo_text, 3);
        sViewsWithIds.put(R.id.sb_photo_text, 4);
        sViewsWithIds.put(R.id.rl_consult_price, 5);
        sViewsWithIds.put(R.id.tv_consult_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
    }
    @NonNull
    private final LinearLayout rootView;

    public ActivityPhotoTextSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus slots 1 to 8. A smaller count would leave
        // no room for tv_tip at index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoTextSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; llContent comes first,
        // from bindings[2]. A view whose class differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (RelativeLayout) bindings[5]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag the inflated root carries. setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has already run after super(), so this replaces the all-ones start
        // value with 1. hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, so assigning instead of OR-ing loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this monitor.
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
        // The superclass was given 0 local fields, so no field is observed and no change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind here. Afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

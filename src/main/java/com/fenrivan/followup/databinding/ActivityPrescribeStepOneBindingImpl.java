/*
 * Builds the concrete binding for activity_prescribe_step_one: mapBindings walks the inflated tree
 * into an array indexed by the id table, the private constructor casts each slot to the type the
 * base class expects, and the binding then marks itself dirty. The layout has no variables or
 * observed fields, so a rebind only clears the dirty flag. The id table, the slot count given to
 * mapBindings and the constructor's indexes must change together when a view with an id is added
 * or removed.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityPrescribeStepOneBindingImpl extends ActivityPrescribeStepOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.tvNum1, 3);
        sViewsWithIds.put(R.id.tvLabel1, 4);
        sViewsWithIds.put(R.id.ivArrow1, 5);
        sViewsWithIds.put(R.id.ll2, 6);
        sViewsWithIds.put(R.id.tvNum2, 7);
        sViewsWithIds.put(R.id.tvLabel2, 8);
        sViewsWithIds.put(R.id.ivArrow2, 9);
        sViewsWithIds.put(R.id.ll3, 10);
        sViewsWithIds.put(R.id.tvNum3, 11);
        sViewsWithIds.put(R.id.tvLabel3, 12);
        sViewsWithIds.put(R.id.ivArrow3, 13);
        sViewsWithIds.put(R.id.ll4, 14);
        sViewsWithIds.put(R.id.tvNum4, 15);
        sViewsWithIds.put(R.id.tvLabel4, 16);
        sViewsWithIds.put(R.id.ivAvatar, 17);
        sViewsWithIds.put(R.id.tvUserInfo, 18);
        sViewsWithIds.put(R.id.llDiagnoses, 19);
        sViewsWithIds.put(R.id.dvOne, 20);
        sViewsWithIds.put(R.id.dvTwo, 21);
        sViewsWithIds.put(R.id.tvAddDiagnose, 22);
        sViewsWithIds.put(R.id.tv_tip, 23);
        sViewsWithIds.put(R.id.btnGo, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPrescribeStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: index 0 for the root plus 1 to 24 from sViewsWithIds, so btnGo at 24 is the
        // last one that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPrescribeStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so each reads its own slot:
        // btnGo comes first yet reads bindings[24], as R.id.btnGo maps to 24. The leading 0 is the
        // count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (com.fenrivan.followup.widget.DiagnoseView) bindings[20]
            , (com.fenrivan.followup.widget.DiagnoseView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.fenrivan.followup.widget.CircleImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the inflated layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, replacing the all-ones start value; requestRebind
                // runs after the lock is released.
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
            // No expressions are bound to any view, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

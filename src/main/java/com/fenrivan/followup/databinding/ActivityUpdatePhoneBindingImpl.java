/*
 * Concrete binding for the update-phone layout: it finds the layout's views, passes them to the
 * parent's fields and keeps a dirty-flag word guarded by synchronized(this). There are no
 * variables or observable fields. invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear that word.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import cn.com.dorlatec.me.widget.VerifyButton;
import com.fenrivan.library.widget.TitleBar;

/**
 * 更新手机号
 */
public class ActivityUpdatePhoneBindingImpl extends ActivityUpdatePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so five ids plus the root give the six slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.etPhoneNumber, 2);
        sViewsWithIds.put(R.id.etVerifyCode, 3);
        sViewsWithIds.put(R.id.btnVerifyCode, 4);
        sViewsWithIds.put(R.id.btnModify, 5);
    }

    public ActivityUpdatePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btnModify comes from slot 5, and the root
        // LinearLayout in slot 0 becomes lineName.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (VerifyButton) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (TitleBar) bindings[1]
            );
        this.lineName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so a new binding reports pending
        // work until executeBindings runs.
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
        // With no layout variables, every call returns true and stores nothing.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

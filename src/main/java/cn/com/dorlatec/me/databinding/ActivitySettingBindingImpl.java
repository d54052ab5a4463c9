/*
 * Builds the activity_setting binding by finding its eighteen identified views in one pass and
 * casting them into the typed fields, then tracks whether a rebind is pending. The static table
 * gives each view id a fixed slot. mapBindings fills a 19-entry array from that table, and the
 * private constructor passes the slots to the superclass in its parameter order. A single dirty
 * flag, guarded by this object's monitor, ties invalidateAll, hasPendingBindings and
 * executeBindings together.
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
import cn.com.dorlatec.me.widget.MineItemView;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Null: no included layouts are resolved, so every view comes straight from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1. For example, R.id.sb_free_msg is stored in bindings[4] and ends
        // up in the field sbFreeMsg.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.miv_visit_time, 2);
        sViewsWithIds.put(R.id.miv_free_msg, 3);
        sViewsWithIds.put(R.id.sb_free_msg, 4);
        sViewsWithIds.put(R.id.miv_default_sf, 5);
        sViewsWithIds.put(R.id.sb_default_sf, 6);
        sViewsWithIds.put(R.id.ll_decrypt_phone, 7);
        sViewsWithIds.put(R.id.miv_decrypt_phone, 8);
        sViewsWithIds.put(R.id.sb_decrypt_phone, 9);
        sViewsWithIds.put(R.id.ll_decrypt_id_card, 10);
        sViewsWithIds.put(R.id.miv_decrypt_id_card, 11);
        sViewsWithIds.put(R.id.sb_decrypt_id_card, 12);
        sViewsWithIds.put(R.id.miv_change_password, 13);
        sViewsWithIds.put(R.id.miv_change_telephone, 14);
        sViewsWithIds.put(R.id.miv_unregister, 15);
        sViewsWithIds.put(R.id.miv_about, 16);
        sViewsWithIds.put(R.id.miv_check_version, 17);
        sViewsWithIds.put(R.id.tv_exit, 18);
    }
    @NonNull
    private final LinearLayout rootView;

    public ActivitySettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is root slot 0 plus the 18 ids. A new id needs both a new slot number in the table
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects alphabetical order, so slots are consumed out of sequence:
        // llDecryptIdCard takes bindings[10], mivAbout takes bindings[16], and tvExit takes slot
        // 18, the last one. Each cast must match the real view class, or construction throws.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[7]
            , (MineItemView) bindings[16]
            , (MineItemView) bindings[13]
            , (MineItemView) bindings[14]
            , (MineItemView) bindings[17]
            , (MineItemView) bindings[11]
            , (MineItemView) bindings[8]
            , (MineItemView) bindings[5]
            , (MineItemView) bindings[3]
            , (MineItemView) bindings[15]
            , (MineItemView) bindings[2]
            , (SwitchButton) bindings[12]
            , (SwitchButton) bindings[9]
            , (SwitchButton) bindings[6]
            , (SwitchButton) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[18]
            );
        // mapBindings puts the root in slot 0, apart from the id table.
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so the binding can
        // later be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1, so the new binding reports pending work
        // until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, both the all-ones start value and 1 after an invalidation.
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
        // No fields are observed (0 local fields), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

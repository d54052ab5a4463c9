/*
 * Finds the six identified views of activity_telephone_setting in one pass and feeds them, cast to
 * their types, into the typed fields. The static table assigns each id a slot. mapBindings fills a
 * 7-entry array from it, and the private constructor passes the slots to the superclass in its own
 * parameter order. mDirtyFlags, used only under this object's lock, signals a pending rebind
 * between invalidateAll and executeBindings.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class ActivityTelephoneSettingBindingImpl extends ActivityTelephoneSettingBinding  {

    /**
     * Null, so no included layout is resolved; all views come from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_photo_text, 3);
        sViewsWithIds.put(R.id.sb_telephone, 4);
        // For example, the RecyclerView is stored in bindings[5] and passed as the recyclerView
        // argument.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
    }
    @NonNull
    private final LinearLayout rootView;

    public ActivityTelephoneSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus slots 1 to 6. The count must exceed the highest slot number used
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTelephoneSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in superclass order: llContent takes slot 2 first, and tvPhotoText
        // takes slot 3 last. A mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1, so the binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so assignment is enough.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means work is pending.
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
        // Zero local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

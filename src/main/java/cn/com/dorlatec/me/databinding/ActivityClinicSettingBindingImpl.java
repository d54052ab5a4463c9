/*
 * Implements the clinic settings binding for a layout with no variables and no expressions. All
 * seven child views are found by id and handed to the superclass, and the root LinearLayout is
 * kept locally. The dirty flag uses only bit 0x1, which invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/** activity_clinic_setting: views found by id only; nothing is bound. */
public class ActivityClinicSettingBindingImpl extends ActivityClinicSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7 of the eight-entry array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.mTitleBar, 2);
        sViewsWithIds.put(R.id.rl_consult_price, 3);
        sViewsWithIds.put(R.id.sb_clinic, 4);
        sViewsWithIds.put(R.id.tv_consult_price, 5);
        sViewsWithIds.put(R.id.tv_photo_text, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityClinicSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityClinicSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TitleBar) bindings[2]
            , (RelativeLayout) bindings[3]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so hasPendingBindings reports true until the first pass clears it.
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
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_service_manage that only locates views: it declares no variables
 * and observes no fields. The static table gives each of 17 view ids a slot in the array that
 * mapBindings fills. The private constructor passes those slots by position to the base
 * constructor and keeps slot 0 as mboundView0. Construction ends with invalidateAll, which marks
 * the binding dirty and requests a rebind; executeBindings sets nothing on the views and only
 * resets mDirtyFlags to 0, after which hasPendingBindings reports false.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

public class ActivityServiceManageBindingImpl extends ActivityServiceManageBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its index in the bindings array; for example R.id.mTitleBar maps to 1,
        // so bindings[1] is cast to TitleBar and stored as mTitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_video_consultation, 3);
        sViewsWithIds.put(R.id.tv_video_status, 4);
        sViewsWithIds.put(R.id.iv_video_arrow_right, 5);
        sViewsWithIds.put(R.id.ll_Mobile_Setting, 6);
        sViewsWithIds.put(R.id.tv_phone_status, 7);
        sViewsWithIds.put(R.id.iv_phone_arrow_right, 8);
        sViewsWithIds.put(R.id.ll_photo_text, 9);
        sViewsWithIds.put(R.id.tv_graphic_status, 10);
        sViewsWithIds.put(R.id.iv_graphic_arrow_right, 11);
        sViewsWithIds.put(R.id.ll_join_hospital, 12);
        sViewsWithIds.put(R.id.tv_join_status, 13);
        sViewsWithIds.put(R.id.iv_join_arrow_right, 14);
        sViewsWithIds.put(R.id.ll_clinic, 15);
        sViewsWithIds.put(R.id.rl_empty, 16);
        sViewsWithIds.put(R.id.iv_empty, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are index 0 plus the 17 ids in sViewsWithIds, the highest being 17 for
        // R.id.iv_empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityServiceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; the casts follow the order of the base
        // constructor, so bindings[17], mapped from R.id.iv_empty, becomes ivEmpty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough because there is only one dirty state; it replaces
                // the all-ones starting value.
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
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever asks for a rebind.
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
}

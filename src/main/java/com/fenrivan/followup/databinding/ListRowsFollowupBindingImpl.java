/*
 * Concrete binding for list_rows_followup. The constructor asks mapBindings to walk the view tree
 * and fill a 32-slot array, then casts each slot into the parent's typed fields. sViewsWithIds
 * links view ids to slots 2 through 31, while slots 0 and 1 are two views located by tag and kept
 * here as mboundView0 and mboundView1. The layout has no variables or expressions, so the
 * dirty-flag methods only record and clear a pending rebind.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ListRowsFollowupBindingImpl extends ListRowsFollowupBinding  {

    /**
     * Null means mapBindings treats no slot as an include, so slot 2 is wrapped in its nested
     * binding separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a resource id to its index in the bindings array, and the constructor must
        // read that same index: for example R.id.et_search goes to 13, which is cast to EditText
        // and becomes etSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_medical_record, 2);
        sViewsWithIds.put(R.id.ll_topic, 3);
        sViewsWithIds.put(R.id.tv_topic, 4);
        sViewsWithIds.put(R.id.iv_arrow_down, 5);
        sViewsWithIds.put(R.id.tv_send_msg, 6);
        sViewsWithIds.put(R.id.tv_add_medical_record, 7);
        sViewsWithIds.put(R.id.rl_search_parent, 8);
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.rl_condition, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
        sViewsWithIds.put(R.id.tv_condition, 12);
        sViewsWithIds.put(R.id.et_search, 13);
        sViewsWithIds.put(R.id.rl_gender, 14);
        sViewsWithIds.put(R.id.tv_gender, 15);
        sViewsWithIds.put(R.id.iv_gender, 16);
        sViewsWithIds.put(R.id.rl_date_range, 17);
        sViewsWithIds.put(R.id.view_center_line, 18);
        sViewsWithIds.put(R.id.tv_start_date, 19);
        sViewsWithIds.put(R.id.tv_end_date, 20);
        sViewsWithIds.put(R.id.tv_search, 21);
        sViewsWithIds.put(R.id.iv_filter, 22);
        sViewsWithIds.put(R.id.ll_user_type, 23);
        sViewsWithIds.put(R.id.rb_all, 24);
        sViewsWithIds.put(R.id.rb_in_hos, 25);
        sViewsWithIds.put(R.id.rb_out_hos, 26);
        sViewsWithIds.put(R.id.rb_quit_hos, 27);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 28);
        sViewsWithIds.put(R.id.lv_data, 29);
        sViewsWithIds.put(R.id.tv_msg, 30);
        sViewsWithIds.put(R.id.fl_add_medical_record, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ListRowsFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: the highest slot used, 31 for fl_add_medical_record, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ListRowsFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Slot 2 is wrapped by
        // DialogTexCaptChooseBinding.bind when present and passed as null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , bindings[2] != null ? DialogTexCaptChooseBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (com.fenrivan.followup.view.LoadMoreListView) bindings[29]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag that marked this view for mapBindings has served its purpose once the view
        // is held in a field, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Marks one pending rebind and schedules it, and executeBindings later clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; assigning it replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, variableId and variable are not read and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

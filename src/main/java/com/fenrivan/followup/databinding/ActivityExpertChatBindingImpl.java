/*
 * Wraps the expert chat screen's views for the data-binding runtime. The public constructor has
 * mapBindings fill a 22-slot array from the root, with sViewsWithIds giving each listed id its
 * index. The private constructor casts those slots into superclass fields, wraps slot 2 with
 * DhccHeadWhiteBinding.bind and keeps the slot-1 RelativeLayout here. Nothing is bound by
 * expression, so one dirty-flag word is all the state: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityExpertChatBindingImpl extends ActivityExpertChatBinding  {

    /**
     * Null because the header at slot 2 is wrapped by hand in the private constructor, not through
     * IncludedLayouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 2 to 21, and each index must agree with the cast given to that slot in
        // the private constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_speak, 5);
        sViewsWithIds.put(R.id.iv_keyboard, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.btn_speak, 8);
        sViewsWithIds.put(R.id.tv_send, 9);
        sViewsWithIds.put(R.id.iv_add, 10);
        sViewsWithIds.put(R.id.ll_media, 11);
        sViewsWithIds.put(R.id.ll_medical_course, 12);
        sViewsWithIds.put(R.id.ll_medical_prescription, 13);
        sViewsWithIds.put(R.id.ll_photo, 14);
        sViewsWithIds.put(R.id.ll_capture, 15);
        sViewsWithIds.put(R.id.ll_video, 16);
        sViewsWithIds.put(R.id.iv_video, 17);
        sViewsWithIds.put(R.id.tv_video, 18);
        sViewsWithIds.put(R.id.ll_voice, 19);
        sViewsWithIds.put(R.id.iv_voice, 20);
        sViewsWithIds.put(R.id.tv_voice, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityExpertChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one above the highest index, 21, so a new id with a larger index needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExpertChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class tracks no observable fields.
        super(bindingComponent, root, 0
            , (com.fenrivan.followup.widget.media.RecordButton) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[2] != null ? com.fenrivan.followup.databinding.DhccHeadWhiteBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags of the two views kept outside sViewsWithIds, so no binding marker stays
        // on them.
        this.llMain.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view, so later binding lookups on that view find this
        // object.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 0 and schedules the first
        // pass.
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
        // Accepts any id and stores nothing, as the layout declares no variables.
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
            // Clearing the flags is the whole pass, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Locates the views of activity_dossier_detail and hands them to the abstract binding's
 * constructor, and keeps a dirty flag that data binding's rebind cycle reads and clears. A static
 * table maps each view id to a slot number. mapBindings walks the inflated tree and fills a
 * 50-slot array by that table, with slot 0 holding the root ConstraintLayout. The private
 * constructor then casts each slot to its field type. No variables or expressions are bound, so a
 * rebind pass only resets the flag.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class ActivityDossierDetailBindingImpl extends ActivityDossierDetailBinding {

    /**
     * No included layouts are mapped, so only sViewsWithIds and the root decide slot numbers.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; for example
        // R.id.fragment_container maps to 40, mapBindings stores that FrameLayout in bindings[40],
        // and the constructor passes bindings[40] as fragmentContainer. Indexes 1 to 49 are each
        // used once, so a new view needs the next free index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.mTabLayout, 2);
        sViewsWithIds.put(R.id.llVideoSf, 3);
        sViewsWithIds.put(R.id.tvVideoSf, 4);
        sViewsWithIds.put(R.id.sbVideoSf, 5);
        sViewsWithIds.put(R.id.mBaseInfoView, 6);
        sViewsWithIds.put(R.id.ll_info, 7);
        sViewsWithIds.put(R.id.mIvAvatar, 8);
        sViewsWithIds.put(R.id.mTvCourseName, 9);
        sViewsWithIds.put(R.id.mTvCourseAge, 10);
        sViewsWithIds.put(R.id.mTvBedNo, 11);
        sViewsWithIds.put(R.id.ivToSf, 12);
        sViewsWithIds.put(R.id.mIvEmphase, 13);
        sViewsWithIds.put(R.id.mRlWeek, 14);
        sViewsWithIds.put(R.id.mTvLastMenstDate, 15);
        sViewsWithIds.put(R.id.mLlWeekDay, 16);
        sViewsWithIds.put(R.id.mTvWeekDay, 17);
        sViewsWithIds.put(R.id.mPrescriptionView, 18);
        sViewsWithIds.put(R.id.iv_left_logo, 19);
        sViewsWithIds.put(R.id.mHealingView, 20);
        sViewsWithIds.put(R.id.rl_healing_info, 21);
        sViewsWithIds.put(R.id.iv_arrow_right, 22);
        sViewsWithIds.put(R.id.ll_status, 23);
        sViewsWithIds.put(R.id.iv_status_danger, 24);
        sViewsWithIds.put(R.id.iv_status_serious, 25);
        sViewsWithIds.put(R.id.iv_status_operation, 26);
        sViewsWithIds.put(R.id.ll_healing_top, 27);
        sViewsWithIds.put(R.id.mTvHealingDate, 28);
        sViewsWithIds.put(R.id.mTvHealingName, 29);
        sViewsWithIds.put(R.id.mTvDepartment, 30);
        sViewsWithIds.put(R.id.mTvDiagnose, 31);
        sViewsWithIds.put(R.id.mDashedView, 32);
        sViewsWithIds.put(R.id.mHealingRecordView, 33);
        sViewsWithIds.put(R.id.mTvExpandHealingRecord, 34);
        sViewsWithIds.put(R.id.mLlHealingRecord, 35);
        sViewsWithIds.put(R.id.mLvHealingRecord, 36);
        sViewsWithIds.put(R.id.mTvAddHealing, 37);
        sViewsWithIds.put(R.id.mLlViewEmr, 38);
        sViewsWithIds.put(R.id.mTvViewAllPlans, 39);
        sViewsWithIds.put(R.id.fragment_container, 40);
        sViewsWithIds.put(R.id.mSmsView, 41);
        sViewsWithIds.put(R.id.view_bottom_line, 42);
        sViewsWithIds.put(R.id.mMsgView, 43);
        sViewsWithIds.put(R.id.mIvAddCourse, 44);
        sViewsWithIds.put(R.id.mIvBloodSugar, 45);
        sViewsWithIds.put(R.id.mIvAddPlan, 46);
        sViewsWithIds.put(R.id.mIvBloodPressure, 47);
        sViewsWithIds.put(R.id.mIvException, 48);
        sViewsWithIds.put(R.id.mIvStartVideoSf, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 50 is the array size: slot 0 for the root plus the highest index in sViewsWithIds, 49.
     * Raising an index past 49 without raising this count would index past the end of the array.
     */
    public ActivityDossierDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityDossierDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the slots in the parameter order of the abstract
        // constructor; each cast throws ClassCastException if the layout puts a different view
        // class at that id.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            , (com.mcxtzhang.nestlistview.NestFullListView) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[41]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[2]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.suke.widget.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[42]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write to mDirtyFlags from interleaving with the clear in
        // executeBindings and the read in hasPendingBindings.
        synchronized(this) {
                // 1 is the only flag bit this binding uses. The field starts at all ones, and any
                // non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to consult, so a zero flag alone means nothing is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field stores variables, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the flag, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements ActivityRegisterBinding by locating the registration layout's views and assigning
 * them to the superclass fields. A static table gives each view ID a slot from 1 to 54. The public
 * constructor passes this table to mapBindings, which fills a 55-entry array with the root
 * ConstraintLayout in slot 0. The private constructor then casts each slot into the superclass's
 * alphabetically ordered parameters. With no variables or observed fields, the dirty flag only
 * records whether a binding pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivan.followup.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings. Slot 0 belongs to the root, so the first
        // ID gets 1, and adding a view means taking slot 55 and raising the size passed below.
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.cl_progress, 2);
        sViewsWithIds.put(R.id.ll_progress1, 3);
        sViewsWithIds.put(R.id.tv_progress_sn1, 4);
        sViewsWithIds.put(R.id.tv_progress_label1, 5);
        sViewsWithIds.put(R.id.iv_dot_1, 6);
        sViewsWithIds.put(R.id.ll_progress2, 7);
        sViewsWithIds.put(R.id.tv_progress_sn2, 8);
        sViewsWithIds.put(R.id.tv_progress_label2, 9);
        sViewsWithIds.put(R.id.iv_dot_2, 10);
        sViewsWithIds.put(R.id.ll_progress3, 11);
        sViewsWithIds.put(R.id.tv_progress_sn3, 12);
        sViewsWithIds.put(R.id.tv_progress_label3, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.llContent, 15);
        sViewsWithIds.put(R.id.mEtPhoneNumber, 16);
        sViewsWithIds.put(R.id.mEtVerifyCode, 17);
        sViewsWithIds.put(R.id.mBtnVerifyCode, 18);
        sViewsWithIds.put(R.id.tv_label, 19);
        sViewsWithIds.put(R.id.mTvClick, 20);
        sViewsWithIds.put(R.id.mEtPassword, 21);
        sViewsWithIds.put(R.id.mEtConfirmPassword, 22);
        sViewsWithIds.put(R.id.mPasswordStatusView, 23);
        sViewsWithIds.put(R.id.ll_privacy, 24);
        sViewsWithIds.put(R.id.mCbPrivacyPolicy, 25);
        sViewsWithIds.put(R.id.mTvUserAgree, 26);
        sViewsWithIds.put(R.id.mTvPrivacyPolicy, 27);
        sViewsWithIds.put(R.id.mBtnRegister, 28);
        sViewsWithIds.put(R.id.sv_commit_info, 29);
        sViewsWithIds.put(R.id.mEtName, 30);
        sViewsWithIds.put(R.id.mTvHospital, 31);
        sViewsWithIds.put(R.id.mTvDepartment, 32);
        sViewsWithIds.put(R.id.mTvDuties, 33);
        sViewsWithIds.put(R.id.mEtIdCard, 34);
        sViewsWithIds.put(R.id.mTvJobTitle, 35);
        sViewsWithIds.put(R.id.mTvWorkNo, 36);
        sViewsWithIds.put(R.id.mEtWorkNo, 37);
        sViewsWithIds.put(R.id.llIDCard, 38);
        sViewsWithIds.put(R.id.mTvViewExampleIDCard, 39);
        sViewsWithIds.put(R.id.mRlIDCard, 40);
        sViewsWithIds.put(R.id.mRvIDCard, 41);
        sViewsWithIds.put(R.id.mIvAddIDCard, 42);
        sViewsWithIds.put(R.id.mTvViewExampleCert, 43);
        sViewsWithIds.put(R.id.mRlCertificate, 44);
        sViewsWithIds.put(R.id.mRvCertificate, 45);
        sViewsWithIds.put(R.id.mIvAddImage, 46);
        sViewsWithIds.put(R.id.mBtnFinish, 47);
        sViewsWithIds.put(R.id.cl_waiting, 48);
        sViewsWithIds.put(R.id.iv_waiting, 49);
        sViewsWithIds.put(R.id.tv_submit_success, 50);
        sViewsWithIds.put(R.id.tv_submit_success_tip, 51);
        sViewsWithIds.put(R.id.mBtnOk, 52);
        sViewsWithIds.put(R.id.tv_waiting_call_service, 53);
        sViewsWithIds.put(R.id.tv_toast, 54);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the 54 mapped IDs plus the root in slot 0. It must exceed the highest slot number
        // or that view's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, not slot order. For
        // example, the first argument is slot 2 (cl_progress), the second is slot 48 (cl_waiting)
        // and the third is slot 6 (iv_dot_1). Each cast must match the view class in the layout,
        // or construction fails with ClassCastException. The leading 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[28]
            , (cn.com.dorlatec.me.widget.VerifyButton) bindings[18]
            , (android.widget.CheckBox) bindings[25]
            , (com.fenrivan.followup.widget.ClearEditText) bindings[22]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[30]
            , (com.fenrivan.followup.widget.ClearEditText) bindings[21]
            , (com.fenrivan.followup.widget.ClearEditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (cn.com.dorlatec.me.widget.PasswordStatusView) bindings[23]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            );
        // Slot 0 is always the root view. Here it is a ConstraintLayout, unlike the LinearLayout
        // root of the step-two binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried, before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a pass scheduled, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because the only state to track is whether a pass is still
                // needed.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. That includes the all-ones initial value held
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever signals a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so a pass only clears the flags, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

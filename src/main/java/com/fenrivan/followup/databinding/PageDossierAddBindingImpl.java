/*
 * Builds the concrete binding for page_dossier_add. A static table gives each of the layout's 83
 * view ids a slot from 1 to 83; mapBindings fills an 84-entry array from the inflated root, slot 0
 * holding the root RelativeLayout, and the private constructor casts every slot to its view type
 * and passes them to PageDossierAddBinding in field order. The binding holds no variables and
 * observes no fields, so rebinding only moves mDirtyFlags between its all-ones start, 0x1 and 0:
 * invalidateAll sets it and requests a pass, hasPendingBindings reports it, and executeBindings
 * clears it, each under a lock on this binding.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public class PageDossierAddBindingImpl extends PageDossierAddBinding  {

    /**
     * Null because no part of this layout is bound as an included layout through the library; the
     * title header is instead bound by hand from slot 1 in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id and valued by slot in the bindings array; mapBindings uses it to place each
     * view it finds, for example R.id.et_address into slot 31.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 83 are each used once; slot 0 is not in the table, and the constructor reads
        // the root from it.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.ll_gender, 5);
        sViewsWithIds.put(R.id.iv_gender_must, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.et_telephone, 8);
        sViewsWithIds.put(R.id.ll_identity, 9);
        sViewsWithIds.put(R.id.iv_card_required, 10);
        sViewsWithIds.put(R.id.tv_identity, 11);
        sViewsWithIds.put(R.id.et_identity, 12);
        sViewsWithIds.put(R.id.iv_scan_id, 13);
        sViewsWithIds.put(R.id.ll_identity_tip, 14);
        sViewsWithIds.put(R.id.iv_screen, 15);
        sViewsWithIds.put(R.id.tv_screen_msg, 16);
        sViewsWithIds.put(R.id.ll_birth_date, 17);
        sViewsWithIds.put(R.id.iv_birth_must, 18);
        sViewsWithIds.put(R.id.tv_birth_date_label, 19);
        sViewsWithIds.put(R.id.tv_birth_date, 20);
        sViewsWithIds.put(R.id.ll_nation_ethnic, 21);
        sViewsWithIds.put(R.id.ll_nation, 22);
        sViewsWithIds.put(R.id.et_nation, 23);
        sViewsWithIds.put(R.id.ll_ethnic, 24);
        sViewsWithIds.put(R.id.iv_ethnic_must, 25);
        sViewsWithIds.put(R.id.et_ethnic, 26);
        sViewsWithIds.put(R.id.ll_origin, 27);
        sViewsWithIds.put(R.id.et_origin, 28);
        sViewsWithIds.put(R.id.ll_address, 29);
        sViewsWithIds.put(R.id.iv_address_must, 30);
        sViewsWithIds.put(R.id.et_address, 31);
        sViewsWithIds.put(R.id.ll_email, 32);
        sViewsWithIds.put(R.id.et_email, 33);
        sViewsWithIds.put(R.id.ll_qq, 34);
        sViewsWithIds.put(R.id.et_qq, 35);
        sViewsWithIds.put(R.id.ll_marital_status, 36);
        sViewsWithIds.put(R.id.tv_marital_status, 37);
        sViewsWithIds.put(R.id.ll_degree, 38);
        sViewsWithIds.put(R.id.tv_degree, 39);
        sViewsWithIds.put(R.id.ll_career, 40);
        sViewsWithIds.put(R.id.et_career, 41);
        sViewsWithIds.put(R.id.ll_hospital, 42);
        sViewsWithIds.put(R.id.et_hospital, 43);
        sViewsWithIds.put(R.id.ll_doctor, 44);
        sViewsWithIds.put(R.id.et_doctor, 45);
        sViewsWithIds.put(R.id.ll_contact_name, 46);
        sViewsWithIds.put(R.id.et_contact_name, 47);
        sViewsWithIds.put(R.id.ll_relationship, 48);
        sViewsWithIds.put(R.id.et_relationship, 49);
        sViewsWithIds.put(R.id.ll_contact_tel, 50);
        sViewsWithIds.put(R.id.et_contact_tel, 51);
        sViewsWithIds.put(R.id.ll_dossier_other_info, 52);
        sViewsWithIds.put(R.id.tv_dossier_other_info, 53);
        sViewsWithIds.put(R.id.et_dossier_other_info, 54);
        sViewsWithIds.put(R.id.tv_visit_date, 55);
        sViewsWithIds.put(R.id.ll_group, 56);
        sViewsWithIds.put(R.id.tv_default_title, 57);
        sViewsWithIds.put(R.id.ll_surgery_date, 58);
        sViewsWithIds.put(R.id.tv_surgery_date, 59);
        sViewsWithIds.put(R.id.ll_visit_card_number, 60);
        sViewsWithIds.put(R.id.et_visit_card_number, 61);
        sViewsWithIds.put(R.id.ll_wristband_number, 62);
        sViewsWithIds.put(R.id.et_wristband_number, 63);
        sViewsWithIds.put(R.id.ll_registration_number, 64);
        sViewsWithIds.put(R.id.tv_registration_number, 65);
        sViewsWithIds.put(R.id.et_registration_number, 66);
        sViewsWithIds.put(R.id.ll_diagnose, 67);
        sViewsWithIds.put(R.id.et_diagnose, 68);
        sViewsWithIds.put(R.id.iv_diagnose, 69);
        sViewsWithIds.put(R.id.ll_in_hos_date, 70);
        sViewsWithIds.put(R.id.tv_in_hos_date, 71);
        sViewsWithIds.put(R.id.ll_discharge_date, 72);
        sViewsWithIds.put(R.id.tv_discharge_date, 73);
        sViewsWithIds.put(R.id.ll_last_menses_date, 74);
        sViewsWithIds.put(R.id.tv_last_menses_date, 75);
        sViewsWithIds.put(R.id.ll_childbirth_date, 76);
        sViewsWithIds.put(R.id.tv_childbirth_date, 77);
        sViewsWithIds.put(R.id.ll_healing_other_info, 78);
        sViewsWithIds.put(R.id.tv_healing_other_info, 79);
        sViewsWithIds.put(R.id.et_healing_other_info, 80);
        sViewsWithIds.put(R.id.hsv_dossier_img, 81);
        sViewsWithIds.put(R.id.ll_dossier_img, 82);
        // 83 is the highest slot, which is why the array built by mapBindings has 84 entries; a
        // new id would need slot 84 and a count of 85 in the public constructor.
        sViewsWithIds.put(R.id.photo_capture, 83);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The slot array is computed inside the this(...) call and handed to the private constructor,
     * since Java allows no statement before this(...); 84 must stay one more than the highest slot
     * in sViewsWithIds.
     */
    public PageDossierAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast expects the view in that slot to be of the stated class, so a layout change that
     * gives an id a different widget type throws ClassCastException here. The 0 passed to the base
     * class means no observable fields are tracked, which matches the empty onFieldChange.
     */
    private PageDossierAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[68]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[80]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[63]
            , (android.widget.HorizontalScrollView) bindings[81]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ScrollView) bindings[3]
            , bindings[1] != null ? DhccHeadWhiteBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[55]
            );
        // mapBindings has already run, so the root's plain tag is cleared; setRootTag then records
        // this binding on the root view so the library can find it from the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass; the mDirtyFlags initializer
        // has already run by this point, so the 0x1 set here replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that ends in executeBindings, which
        // clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed: 0x1 right after invalidateAll, 0 once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, yet nothing is stored and no flag is set, so
        // calling this never triggers a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field is registered with the base class, so
        // there is nothing to react to and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables or expressions are bound, so a pass only clears the flags, under the
            // same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

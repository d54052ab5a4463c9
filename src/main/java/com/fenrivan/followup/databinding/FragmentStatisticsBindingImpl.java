/*
 * Binds the statistics screen's layout to typed view references. A static table maps each view id
 * to a slot number. The public constructor has mapBindings walk the inflated root once and fill a
 * 151-entry array, and the private constructor hands those entries to the base class in the order
 * its constructor takes them. This class keeps no bound variables or observed fields, so
 * setVariable, onFieldChange and executeBindings never touch a view. The only state is one
 * dirty-flag long, locked on the instance: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

/**
 * Keeps only the root LinearLayout itself; every other view reference is a field of the base
 * class, filled by the super call in the private constructor.
 */
public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indices into the bindings array; index 0 is not in the
     * table because it is reserved for the root view, which the constructor reads back as
     * bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts with bindings of their own to set
        // up.
        sIncludes = null;
        // Filled once when the class loads and shared by every instance. Each slot from 1 to 150
        // appears exactly once, and the largest slot must stay below the count passed to
        // mapBindings (151), or its entry would fall outside the array.
        sViewsWithIds = new SparseIntArray();
        // The title bar takes slot 1, and the constructor reads it back as bindings[1].
        // Renumbering an entry here means changing the matching index in the super call too.
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.rl_group, 3);
        sViewsWithIds.put(R.id.btn_group_toggle, 4);
        sViewsWithIds.put(R.id.ll_group, 5);
        sViewsWithIds.put(R.id.tv_rule, 6);
        sViewsWithIds.put(R.id.rg_rule, 7);
        sViewsWithIds.put(R.id.rb_team, 8);
        sViewsWithIds.put(R.id.rb_title, 9);
        sViewsWithIds.put(R.id.rb_customize, 10);
        sViewsWithIds.put(R.id.rb_week, 11);
        sViewsWithIds.put(R.id.rb_month, 12);
        sViewsWithIds.put(R.id.rb_year, 13);
        // Slot numbers only need to be unique and inside the array; mapBindings does not care
        // whether they follow screen order, so a new view can take any free number up to the count
        // minus one.
        sViewsWithIds.put(R.id.ll_group_date, 14);
        sViewsWithIds.put(R.id.tv_group_pre_date, 15);
        sViewsWithIds.put(R.id.tv_group_last_date, 16);
        sViewsWithIds.put(R.id.rl_group_week, 17);
        sViewsWithIds.put(R.id.tv_group_week, 18);
        sViewsWithIds.put(R.id.iv_week_pre, 19);
        sViewsWithIds.put(R.id.iv_week_next, 20);
        sViewsWithIds.put(R.id.rl_group_month, 21);
        sViewsWithIds.put(R.id.tv_group_month, 22);
        sViewsWithIds.put(R.id.iv_month_pre, 23);
        sViewsWithIds.put(R.id.iv_month_next, 24);
        sViewsWithIds.put(R.id.rl_group_year, 25);
        sViewsWithIds.put(R.id.tv_group_year, 26);
        sViewsWithIds.put(R.id.iv_year_pre, 27);
        sViewsWithIds.put(R.id.iv_year_next, 28);
        sViewsWithIds.put(R.id.tv_group_search, 29);
        sViewsWithIds.put(R.id.ll_group_result, 30);
        sViewsWithIds.put(R.id.nestFullListView, 31);
        sViewsWithIds.put(R.id.rl_show_pie, 32);
        sViewsWithIds.put(R.id.tv_show_pie, 33);
        sViewsWithIds.put(R.id.iv_show_pie, 34);
        sViewsWithIds.put(R.id.rl_show_bar, 35);
        sViewsWithIds.put(R.id.tv_show_bar, 36);
        sViewsWithIds.put(R.id.iv_show_bar, 37);
        sViewsWithIds.put(R.id.ll_no_chart_data, 38);
        sViewsWithIds.put(R.id.tv_pie_chart_title, 39);
        sViewsWithIds.put(R.id.tv_bar_chart_title, 40);
        // Worked example: R.id.pieChart is put under 41, so mapBindings stores the view found with
        // that id in bindings[41], and the constructor then casts bindings[41] to PieChart for the
        // base class.
        sViewsWithIds.put(R.id.pieChart, 41);
        sViewsWithIds.put(R.id.tv_pie_all, 42);
        sViewsWithIds.put(R.id.rv_pie_legend, 43);
        sViewsWithIds.put(R.id.barChart, 44);
        sViewsWithIds.put(R.id.rl_form, 45);
        sViewsWithIds.put(R.id.btn_form_toggle, 46);
        sViewsWithIds.put(R.id.ll_form_status, 47);
        sViewsWithIds.put(R.id.cb_done, 48);
        sViewsWithIds.put(R.id.cb_undone, 49);
        sViewsWithIds.put(R.id.ll_write_pre_date_done, 50);
        sViewsWithIds.put(R.id.tv_write_pre_date_done, 51);
        sViewsWithIds.put(R.id.ll_write_last_date_done, 52);
        sViewsWithIds.put(R.id.tv_write_last_date_done, 53);
        sViewsWithIds.put(R.id.ll_leave_hospital_pre_date_done, 54);
        sViewsWithIds.put(R.id.tv_leave_hospital_pre_date_done, 55);
        sViewsWithIds.put(R.id.ll_leave_hospital_last_date_done, 56);
        sViewsWithIds.put(R.id.tv_leave_hospital_last_date_done, 57);
        sViewsWithIds.put(R.id.ll_operative_pre_date_done, 58);
        sViewsWithIds.put(R.id.tv_operative_pre_date_done, 59);
        sViewsWithIds.put(R.id.ll_operative_last_date_done, 60);
        sViewsWithIds.put(R.id.tv_operative_last_date_done, 61);
        sViewsWithIds.put(R.id.ll_person, 62);
        sViewsWithIds.put(R.id.tv_person, 63);
        sViewsWithIds.put(R.id.ll_topic, 64);
        sViewsWithIds.put(R.id.tv_topic, 65);
        sViewsWithIds.put(R.id.ll_form, 66);
        sViewsWithIds.put(R.id.tv_form, 67);
        sViewsWithIds.put(R.id.ll_charge_doctor, 68);
        sViewsWithIds.put(R.id.ll_doctor, 69);
        sViewsWithIds.put(R.id.et_doctor, 70);
        sViewsWithIds.put(R.id.iv_doctor_arrow, 71);
        sViewsWithIds.put(R.id.ll_charge_nurse, 72);
        sViewsWithIds.put(R.id.ll_nurse, 73);
        sViewsWithIds.put(R.id.et_nurse, 74);
        sViewsWithIds.put(R.id.tv_search, 75);
        sViewsWithIds.put(R.id.ll_result, 76);
        sViewsWithIds.put(R.id.rl_done, 77);
        sViewsWithIds.put(R.id.iv_done, 78);
        sViewsWithIds.put(R.id.tv_finished_num, 79);
        sViewsWithIds.put(R.id.rl_undone, 80);
        sViewsWithIds.put(R.id.iv_undone, 81);
        sViewsWithIds.put(R.id.tv_unfinished_num, 82);
        sViewsWithIds.put(R.id.rl_completion, 83);
        sViewsWithIds.put(R.id.btn_completion_rate_toggle, 84);
        sViewsWithIds.put(R.id.ll_form_follow_up, 85);
        sViewsWithIds.put(R.id.ll_dimension, 86);
        sViewsWithIds.put(R.id.tv_dimension, 87);
        sViewsWithIds.put(R.id.ll_scroll_height, 88);
        sViewsWithIds.put(R.id.cb_follow_up, 89);
        sViewsWithIds.put(R.id.cb_education, 90);
        sViewsWithIds.put(R.id.ll_write_pre_date, 91);
        sViewsWithIds.put(R.id.tv_write_pre_date, 92);
        sViewsWithIds.put(R.id.ll_write_last_date, 93);
        sViewsWithIds.put(R.id.tv_write_last_date, 94);
        sViewsWithIds.put(R.id.ll_leave_hospital_pre_date, 95);
        sViewsWithIds.put(R.id.tv_leave_hospital_pre_date, 96);
        sViewsWithIds.put(R.id.ll_leave_hospital_last_date, 97);
        sViewsWithIds.put(R.id.tv_leave_hospital_last_date, 98);
        sViewsWithIds.put(R.id.et_comp_doctor, 99);
        sViewsWithIds.put(R.id.iv_comp_doctor_arrow, 100);
        sViewsWithIds.put(R.id.ll_comp_nurse, 101);
        sViewsWithIds.put(R.id.et_comp_nurse, 102);
        sViewsWithIds.put(R.id.cb_special_all, 103);
        sViewsWithIds.put(R.id.rv_special, 104);
        sViewsWithIds.put(R.id.tv_completion_rate, 105);
        sViewsWithIds.put(R.id.ll_condition_patient, 106);
        sViewsWithIds.put(R.id.et_patient_name, 107);
        sViewsWithIds.put(R.id.ll_visit_pre_date, 108);
        sViewsWithIds.put(R.id.tv_visit_pre_date, 109);
        sViewsWithIds.put(R.id.ll_visit_last_date, 110);
        sViewsWithIds.put(R.id.tv_visit_last_date, 111);
        sViewsWithIds.put(R.id.ll_patient_leave_hospital_pre_date, 112);
        sViewsWithIds.put(R.id.tv_patient_leave_hospital_pre_date, 113);
        sViewsWithIds.put(R.id.ll_patient_leave_hospital_last_date, 114);
        sViewsWithIds.put(R.id.tv_patient_leave_hospital_last_date, 115);
        sViewsWithIds.put(R.id.ll_patient_operative_pre_date, 116);
        sViewsWithIds.put(R.id.tv_patient_operative_pre_date, 117);
        sViewsWithIds.put(R.id.ll_patient_operative_last_date, 118);
        sViewsWithIds.put(R.id.tv_patient_operative_last_date, 119);
        sViewsWithIds.put(R.id.et_visit_department, 120);
        sViewsWithIds.put(R.id.ll_patient_doctor, 121);
        sViewsWithIds.put(R.id.et_patient_doctor, 122);
        sViewsWithIds.put(R.id.iv_patient_doctor_arrow, 123);
        sViewsWithIds.put(R.id.ll_patient_nurse, 124);
        sViewsWithIds.put(R.id.et_patient_nurse, 125);
        sViewsWithIds.put(R.id.tv_patient_completion_rate, 126);
        sViewsWithIds.put(R.id.ll_condition_doctor_nurse, 127);
        sViewsWithIds.put(R.id.et_doctor_nurse_name, 128);
        sViewsWithIds.put(R.id.iv_doctor_nurse_arrow, 129);
        sViewsWithIds.put(R.id.et_doctor_nurse_department, 130);
        sViewsWithIds.put(R.id.ll_condition_doctor, 131);
        sViewsWithIds.put(R.id.et_condition_doctor, 132);
        sViewsWithIds.put(R.id.iv_condition_doctor_arrow, 133);
        sViewsWithIds.put(R.id.ll_condition_nurse, 134);
        sViewsWithIds.put(R.id.et_condition_nurse, 135);
        sViewsWithIds.put(R.id.et_condition_topic, 136);
        sViewsWithIds.put(R.id.iv_condition_topic_arrow, 137);
        sViewsWithIds.put(R.id.ll_condition_form, 138);
        sViewsWithIds.put(R.id.et_condition_form, 139);
        sViewsWithIds.put(R.id.iv_condition_form_arrow, 140);
        sViewsWithIds.put(R.id.tv_condition_completion_rate, 141);
        sViewsWithIds.put(R.id.ll_completion_result, 142);
        sViewsWithIds.put(R.id.tv_check_result_label, 143);
        sViewsWithIds.put(R.id.ll_completion_result_data, 144);
        sViewsWithIds.put(R.id.rv_completion_result, 145);
        sViewsWithIds.put(R.id.ll_patient_completion_result, 146);
        sViewsWithIds.put(R.id.rv_patient_completion_result, 147);
        sViewsWithIds.put(R.id.ll_doctor_nurse_completion_result, 148);
        sViewsWithIds.put(R.id.rv_doctor_nurse_completion_result, 149);
        sViewsWithIds.put(R.id.ll_no_completion_data, 150);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point. mapBindings scans the tree under root once and returns an Object array of 151
     * entries: index 0 for the root, and 1 to 150 as assigned in sViewsWithIds. An id from the
     * table that is not found in the tree leaves its entry null, since array entries start as
     * null.
     */
    public FragmentStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 151, sIncludes, sViewsWithIds));
    }
    /**
     * Private so that the array it receives can only come from mapBindings run with this class's
     * own table and count.
     */
    private FragmentStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each array
        // entry is then cast to its widget type, in the base constructor's parameter order. A cast
        // that does not match the view's actual class throws ClassCastException here, when the
        // binding is created; null entries pass through a cast unchanged.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[44]
            , (android.widget.ToggleButton) bindings[84]
            , (android.widget.ToggleButton) bindings[46]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.CheckBox) bindings[90]
            , (android.widget.CheckBox) bindings[89]
            , (android.widget.CheckBox) bindings[103]
            , (android.widget.CheckBox) bindings[49]
            , (android.widget.EditText) bindings[99]
            , (android.widget.EditText) bindings[102]
            , (android.widget.EditText) bindings[132]
            , (android.widget.EditText) bindings[139]
            , (android.widget.EditText) bindings[135]
            , (android.widget.EditText) bindings[136]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[130]
            , (android.widget.EditText) bindings[128]
            , (android.widget.EditText) bindings[74]
            , (android.widget.EditText) bindings[122]
            , (android.widget.EditText) bindings[107]
            , (android.widget.EditText) bindings[125]
            , (android.widget.EditText) bindings[120]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[137]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[142]
            , (android.widget.LinearLayout) bindings[144]
            , (android.widget.LinearLayout) bindings[131]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.LinearLayout) bindings[138]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[148]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[150]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[50]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (com.mcxtzhang.nestlistview.NestFullListView) bindings[31]
            , (com.github.mikephil.charting.charts.PieChart) bindings[41]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[145]
            , (androidx.recyclerview.widget.RecyclerView) bindings[149]
            , (androidx.recyclerview.widget.RecyclerView) bindings[147]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[104]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[51]
            );
        // Index 0 is the layout's root, the only view this subclass holds in its own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings locates bound views partly by their tags; once mapping is done, the root's
        // tag is reset to null so that marker does not stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view
        // return this instance instead of creating another.
        setRootTag(root);
        // Runs after all views are assigned, marking the binding dirty and scheduling the first
        // pass. mDirtyFlags starts as all ones and is set to 1 here, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    /**
     * Forces a full rebind. It is called from the constructor and may also be called by users of
     * the binding to have everything re-evaluated.
     */
    @Override
    public void invalidateAll() {
        // Locks on this instance, the same monitor used by hasPendingBindings and executeBindings,
        // so a set from one thread cannot interleave with a clear from another.
        synchronized(this) {
                // Only bit 0 is used: 0x1 stands for everything needing a rebind, and there are no
                // other flags to combine with it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not run while holding
        // this instance's monitor. The scheduled pass ends in executeBindings.
        requestRebind();
    }

    /**
     * Tells whether a binding pass is still owed: true from construction until executeBindings
     * runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when executeBindings has reset the flags to 0 and nothing has set them
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and any value and reports success. Nothing is stored or applied
        // to a view, so callers get true even for ids this binding never uses.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because this binding registers no observable fields (the local field count is
     * 0), so no field change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass that requestRebind schedules. Since there are no expressions to apply, it only
     * resets the dirty flags, which is what makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as the write in invalidateAll. An invalidate that
            // completes first is cleared by this pass; one that comes after leaves the flag set
            // for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

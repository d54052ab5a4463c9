/*
 * Concrete binding for activity_add_scheduling. Its constructor walks the inflated tree once with
 * mapBindings into a 61-slot array and hands the slots to the parent constructor in that class's
 * parameter order. It then clears the root's plain tag and records this binding on the root. The
 * layout declares no variables and no expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit, and nothing is ever written to the
 * views.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dorlatec.me.R;

public class ActivityAddSchedulingBindingImpl extends ActivityAddSchedulingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root; the 60
        // ids fill slots 1 to 60, so mapBindings is asked for 61 slots. Within each hour the slots
        // run Reduce, Count, Add, CheckBox: for hour 8 these are slots 5, 6, 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        // Each period's All CheckBox gets the slot just before its first hour block: 4 for
        // morning, 21 for afternoon and 46 for night.
        sViewsWithIds.put(R.id.cb_morning_all, 4);
        sViewsWithIds.put(R.id.tv_morning_8_reduce, 5);
        sViewsWithIds.put(R.id.tv_morning_8_count, 6);
        sViewsWithIds.put(R.id.tv_morning_8_add, 7);
        sViewsWithIds.put(R.id.cb_morning_8, 8);
        sViewsWithIds.put(R.id.tv_morning_9_reduce, 9);
        sViewsWithIds.put(R.id.tv_morning_9_count, 10);
        sViewsWithIds.put(R.id.tv_morning_9_add, 11);
        sViewsWithIds.put(R.id.cb_morning_9, 12);
        sViewsWithIds.put(R.id.tv_morning_10_reduce, 13);
        sViewsWithIds.put(R.id.tv_morning_10_count, 14);
        sViewsWithIds.put(R.id.tv_morning_10_add, 15);
        sViewsWithIds.put(R.id.cb_morning_10, 16);
        sViewsWithIds.put(R.id.tv_morning_11_reduce, 17);
        sViewsWithIds.put(R.id.tv_morning_11_count, 18);
        sViewsWithIds.put(R.id.tv_morning_11_add, 19);
        sViewsWithIds.put(R.id.cb_morning_11, 20);
        sViewsWithIds.put(R.id.cb_afternoon_all, 21);
        sViewsWithIds.put(R.id.tv_afternoon_12_reduce, 22);
        sViewsWithIds.put(R.id.tv_afternoon_12_count, 23);
        sViewsWithIds.put(R.id.tv_afternoon_12_add, 24);
        sViewsWithIds.put(R.id.cb_afternoon_12, 25);
        sViewsWithIds.put(R.id.tv_afternoon_13_reduce, 26);
        sViewsWithIds.put(R.id.tv_afternoon_13_count, 27);
        sViewsWithIds.put(R.id.tv_afternoon_13_add, 28);
        sViewsWithIds.put(R.id.cb_afternoon_13, 29);
        sViewsWithIds.put(R.id.tv_afternoon_14_reduce, 30);
        sViewsWithIds.put(R.id.tv_afternoon_14_count, 31);
        sViewsWithIds.put(R.id.tv_afternoon_14_add, 32);
        sViewsWithIds.put(R.id.cb_afternoon_14, 33);
        sViewsWithIds.put(R.id.tv_afternoon_15_reduce, 34);
        sViewsWithIds.put(R.id.tv_afternoon_15_count, 35);
        sViewsWithIds.put(R.id.tv_afternoon_15_add, 36);
        sViewsWithIds.put(R.id.cb_afternoon_15, 37);
        sViewsWithIds.put(R.id.tv_afternoon_16_reduce, 38);
        sViewsWithIds.put(R.id.tv_afternoon_16_count, 39);
        sViewsWithIds.put(R.id.tv_afternoon_16_add, 40);
        sViewsWithIds.put(R.id.cb_afternoon_16, 41);
        sViewsWithIds.put(R.id.tv_afternoon_17_reduce, 42);
        sViewsWithIds.put(R.id.tv_afternoon_17_count, 43);
        sViewsWithIds.put(R.id.tv_afternoon_17_add, 44);
        sViewsWithIds.put(R.id.cb_afternoon_17, 45);
        sViewsWithIds.put(R.id.cb_night_all, 46);
        sViewsWithIds.put(R.id.tv_night_18_reduce, 47);
        sViewsWithIds.put(R.id.tv_night_18_count, 48);
        sViewsWithIds.put(R.id.tv_night_18_add, 49);
        sViewsWithIds.put(R.id.cb_night_18, 50);
        sViewsWithIds.put(R.id.tv_night_19_reduce, 51);
        sViewsWithIds.put(R.id.tv_night_19_count, 52);
        sViewsWithIds.put(R.id.tv_night_19_add, 53);
        sViewsWithIds.put(R.id.cb_night_19, 54);
        sViewsWithIds.put(R.id.tv_night_20_reduce, 55);
        sViewsWithIds.put(R.id.tv_night_20_count, 56);
        sViewsWithIds.put(R.id.tv_night_20_add, 57);
        sViewsWithIds.put(R.id.cb_night_20, 58);
        // The bottom container and tvSave take the last two slots, 59 and 60, after the night
        // blocks end at 58.
        sViewsWithIds.put(R.id.ll_bottom, 59);
        sViewsWithIds.put(R.id.tv_save, 60);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddSchedulingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 must be exactly one more than the largest slot in sViewsWithIds, or mapBindings would
        // have no room for the highest-numbered view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityAddSchedulingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which is name order and not slot order.
        // For example, cbAfternoon12 comes first and takes slot 25, while tvMorning8Add, Count and
        // Reduce take slots 7, 6 and 5. Adding a view means updating sViewsWithIds, the slot count
        // and this list together.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.CheckBox) bindings[54]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenrivan.library.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, a RelativeLayout. It is kept only here and is not among the
        // parent's public fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so later
        // lookups on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the all-ones starting value is replaced here while
                // the constructor runs.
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
        boolean variableSet = true;
        // The layout has no variables, so every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is watched and this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flag is cleared, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

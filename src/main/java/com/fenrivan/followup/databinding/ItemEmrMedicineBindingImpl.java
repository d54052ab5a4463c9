/*
 * Fills the medicine row from one Med: name, date, count text, specs, dosage, route, frequency,
 * and an extra note whose group visibility depends on whether the note is empty. The constructor
 * locates 20 views through mapBindings. Slots 0 to 9 hold the root and the views that receive
 * data, and slots 10 to 19 hold the ids listed in sViewsWithIds. setItem and invalidateAll set
 * dirty bits under the object's lock and request a rebind. executeBindings takes and clears those
 * bits, reads each field of the item once, builds the joined strings and writes every view in one
 * pass.
 */
package com.fenrivan.followup.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.binding.CommonBindingKt;

public class ItemEmrMedicineBindingImpl extends ItemEmrMedicineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; these ten views receive no
        // data but still get typed fields in the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sequence, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.cl_main, 12);
        sViewsWithIds.put(R.id.tv_spec_label, 13);
        sViewsWithIds.put(R.id.tv_usage_label, 14);
        sViewsWithIds.put(R.id.iv_dot_1, 15);
        sViewsWithIds.put(R.id.iv_dot_2, 16);
        sViewsWithIds.put(R.id.iv_dot_3, 17);
        sViewsWithIds.put(R.id.tv_extra_label, 18);
        sViewsWithIds.put(R.id.line_bottom, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 has no public field; executeBindings writes item.specs into it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemEmrMedicineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root, 1 to 9 are the views that take data, and 10 to 19 are the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemEmrMedicineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, clMain comes from slot 12 and tvCount from slot 3. Any change here must keep
        // the order of ItemEmrMedicineBinding's parameter list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (com.fenrivan.library.widget.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only for the views that receive data; the id-only views keep theirs.
        this.groupExtra.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvExtra.setTag(null);
        this.tvMedName.setTag(null);
        this.tvUsageDosage.setTag(null);
        this.tvUsageFrequency.setTag(null);
        this.tvUsageWay.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so every view is written once even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces earlier bits with 0x2, which is
                // still inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only "item" is taken; any other id returns false.
        if (com.fenrivan.followup.BR.item == variableId) {
            setItem((com.fenrivan.followup.view.prescribe.Med) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenrivan.followup.view.prescribe.Med Item) {
        // The field is written before the bit is raised, so the triggered bind reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fenrivan.followup.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem that arrives during a bind sets a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCountJavaLangStringAndMosAndItemSingleDoseAndItemDoseUnit = null;
        java.lang.String tvDateJavaLangStringAddDate = null;
        boolean groupExtraBooleanShow = false;
        java.lang.String mboundView4CountstringExtJavaLangObjectNullTvCountDefaultZero = null;
        java.lang.String countstringExt = null;
        com.fenrivan.followup.view.prescribe.Med item = mItem;
        java.lang.String tvUsageDosageJavaLangStringAndMosAndItemUnit = null;
        java.lang.String tvUsageWayJavaLangStringItemDeliveryRoute = null;
        java.lang.String tvExtraJavaLangStringItemExtraDesc = null;
        java.lang.String tvUsageFrequencyJavaLangStringItemMedicationFrequency = null;
        java.lang.String tvMedNameJavaLangStringItemMedicineName = null;
        java.lang.String itemAddDate = null;
        java.lang.String itemDeliveryRoute = null;
        java.lang.String mosAndItemSingleDose = null;
        java.lang.String itemDosageMedicine = null;
        java.lang.String itemSpecs = null;
        java.lang.String itemSingleDose = null;
        java.lang.String itemDoseUnit = null;
        java.lang.String itemMedicineName = null;
        java.lang.String itemMedicationFrequency = null;
        java.lang.String itemExtraDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read stays null; groupExtraBooleanShow then becomes
                // false, because TextUtils.isEmpty(null) is true.
                if (item != null) {
                    // read item.add_date
                    itemAddDate = item.getAdd_date();
                    // read item.delivery_route
                    itemDeliveryRoute = item.getDelivery_route();
                    // read item.extra_desc
                    itemExtraDesc = item.getExtra_desc();
                    // read item.dosage_medicine
                    itemDosageMedicine = item.getDosage_medicine();
                    // read item.specs
                    itemSpecs = item.getSpecs();
                    // read item.single_dose
                    itemSingleDose = item.getSingle_dose();
                    // read item.dose_unit
                    itemDoseUnit = item.getDose_unit();
                    // read item.medication_frequency
                    itemMedicationFrequency = item.getMedication_frequency();
                    // read item.medicine_name
                    itemMedicineName = item.getMedicine_name();
                }
                // read item.delivery_route
                tvUsageWayJavaLangStringItemDeliveryRoute = itemDeliveryRoute;
                // read item.extra_desc
                tvExtraJavaLangStringItemExtraDesc = itemExtraDesc;
                // read item.medication_frequency
                tvUsageFrequencyJavaLangStringItemMedicationFrequency = itemMedicationFrequency;
                // read item.medicine_name
                tvMedNameJavaLangStringItemMedicineName = itemMedicineName;


                // the extra group is shown only when item.extra_desc is not empty
                groupExtraBooleanShow = !TextUtils.isEmpty(itemExtraDesc);


                // read item.add_date
                tvDateJavaLangStringAddDate = itemAddDate;


                // read item.dosage_medicine + "盒"
                countstringExt = (itemDosageMedicine) + ("盒");
                // read item.specs
                mboundView4CountstringExtJavaLangObjectNullTvCountDefaultZero = itemSpecs;
                // read (item.single_dose) + (item.dose_unit)
                mosAndItemSingleDose = (itemSingleDose) + (itemDoseUnit);


                // read item.dosage_medicine + "盒"
                tvCountJavaLangStringAndMosAndItemSingleDoseAndItemDoseUnit = countstringExt;


                // read (item.single_dose) + (item.dose_unit)
                tvUsageDosageJavaLangStringAndMosAndItemUnit = mosAndItemSingleDose;
        }
        // Either bit, item 0x1 or invalidate 0x2, rewrites all nine views; for example, 0x1 & 0x3
        // = 1 after a setItem.
        if ((dirtyFlags & 0x3L) != 0) {

            // The project helper visible receives the group and the flag computed from extra_desc.
            CommonBindingKt.visible(this.groupExtra, groupExtraBooleanShow);
            // mboundView4 receives item.specs unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4CountstringExtJavaLangObjectNullTvCountDefaultZero);
            // tvCount shows dosage_medicine followed by the fixed suffix; string concatenation
            // turns a null dosage_medicine, as with a null item, into the text "null" before the
            // suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountJavaLangStringAndMosAndItemSingleDoseAndItemDoseUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateJavaLangStringAddDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtra, tvExtraJavaLangStringItemExtraDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedName, tvMedNameJavaLangStringItemMedicineName);
            // Shows single_dose joined directly to dose_unit with no separator; for example, "2"
            // and "mg" give "2mg", and a null part becomes the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageDosage, tvUsageDosageJavaLangStringAndMosAndItemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageFrequency, tvUsageFrequencyJavaLangStringItemMedicationFrequency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageWay, tvUsageWayJavaLangStringItemDeliveryRoute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

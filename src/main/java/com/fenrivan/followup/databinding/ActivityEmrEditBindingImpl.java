/*
 * Binds one EMR record to an edit screen: read-only text views and editable fields show the same
 * record values, and text typed into the editable fields flows back into the record. Pending work
 * is kept as bits in mDirtyFlags. setEmr and onChangeEmr set 0x1 for the whole record and 0x2
 * through 0x200 for single fields, and invalidateAll sets 0x400 to force everything.
 * executeBindings takes those bits, re-reads only the affected getters and pushes the values into
 * views. Visibility of the save button, tip, read-only and edit sections follows whether a record
 * is present and whether its archivingStatus equals "1". Eight InverseBindingListeners, attached
 * only on a full refresh, copy each edit field's text back through the record's setters.
 */
package com.fenrivan.followup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.view.prescribe.EMR;
import com.fenrivan.router.R;

public class ActivityEmrEditBindingImpl extends ActivityEmrEditBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 34–46 in the bindings array
     * that mapBindings fills, and the constructor reads them back from those same indices, so a
     * slot number here must match the index it is cast from below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, R.id.mTitleBar lands in slot 34, which the constructor casts to TitleBar
        // and passes to the base class.
        sViewsWithIds.put(R.id.mTitleBar, 34);
        sViewsWithIds.put(com.fenrivan.followup.R.id.llPrescribe, 35);
        sViewsWithIds.put(com.fenrivan.followup.R.id.tv_title, 36);
        sViewsWithIds.put(com.fenrivan.followup.R.id.tv_diagnose, 37);
        sViewsWithIds.put(com.fenrivan.followup.R.id.tv_add_diagnose, 38);
        sViewsWithIds.put(com.fenrivan.followup.R.id.line_diagnosel, 39);
        sViewsWithIds.put(com.fenrivan.followup.R.id.rv_diagnose, 40);
        sViewsWithIds.put(com.fenrivan.followup.R.id.line_medical, 41);
        sViewsWithIds.put(com.fenrivan.followup.R.id.rv_medical, 42);
        sViewsWithIds.put(com.fenrivan.followup.R.id.cl_sign, 43);
        sViewsWithIds.put(com.fenrivan.followup.R.id.tv_sign_label, 44);
        sViewsWithIds.put(com.fenrivan.followup.R.id.iv_sign, 45);
        sViewsWithIds.put(com.fenrivan.followup.R.id.tv_sign, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views 10–15, 17 and 18 display record text read-only, while the edit fields 20, 22–26, 28
     * and 29 receive the same values and feed edits back.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Passed emrArchived, like mboundView9.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * mboundView19, 21, 27 and 30 are passed emrNotArchived, so they follow the editing state
     * rather than the archived one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView22;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView23;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView24;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView25;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView28;
    @NonNull
    private final com.fenrivan.library.widget.MediumBoldEditText mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.chiefComplaint
            //         is mEmr.setChiefComplaint((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // mEmr is read through the outer instance on every change, so the edit goes to
            // whichever record setEmr installed last; with no record the typed text is dropped.
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                // If setChiefComplaint notifies field 3, onChangeEmr sets 0x2 and the next pass
                // writes the same text to mboundView10 and back to mboundView20, keeping the
                // read-only copy in step.
                mEmr.setChiefComplaint(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for previousMedicalHistory from mboundView22; its dirty bit is 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView22androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.previousMedicalHistory
            //         is mEmr.setPreviousMedicalHistory((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView22);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setPreviousMedicalHistory(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * allergicHistory from mboundView23, dirty bit 0x8.
     */
    private androidx.databinding.InverseBindingListener mboundView23androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.allergicHistory
            //         is mEmr.setAllergicHistory((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView23);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setAllergicHistory(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * familyMedicalHistory from mboundView24, dirty bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView24androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.familyMedicalHistory
            //         is mEmr.setFamilyMedicalHistory((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView24);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setFamilyMedicalHistory(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * livingHabits from mboundView25, dirty bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView25androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.livingHabits
            //         is mEmr.setLivingHabits((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView25);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setLivingHabits(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * maritalStatus from mboundView26, dirty bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView26androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.maritalStatus
            //         is mEmr.setMaritalStatus((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView26);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setMaritalStatus(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * symptomName from mboundView28, dirty bit 0x80.
     */
    private androidx.databinding.InverseBindingListener mboundView28androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.symptomName
            //         is mEmr.setSymptomName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView28);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setSymptomName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * doctorAdvice from mboundView29, dirty bit 0x100; doctorSignature (0x200) has no edit field
     * and so no inverse listener.
     */
    private androidx.databinding.InverseBindingListener mboundView29androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEmr.doctorAdvice
            //         is mEmr.setDoctorAdvice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView29);
            EMR mEmr = ActivityEmrEditBindingImpl.this.mEmr;
            boolean mEmrJavaLangObjectNull = false;
            mEmrJavaLangObjectNull = (mEmr) != (null);
            if (mEmrJavaLangObjectNull) {




                mEmr.setDoctorAdvice(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityEmrEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 47-slot array, indices 0–46 as
        // read below, from the tagged views and the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityEmrEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which setEmr registers the record in and
        // onFieldChange dispatches on; named views are handed to the base class by their slot
        // index.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (com.fenrivan.library.widget.TitleBar) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.btnSave.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.fenrivan.library.widget.MediumBoldEditText) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        this.tvAddMedical.setTag(null);
        this.tvAge.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvGender.setTag(null);
        this.tvGetSign.setTag(null);
        this.tvHealingDate.setTag(null);
        this.tvIdCardNumber.setTag(null);
        this.tvName.setTag(null);
        this.tvTip.setTag(null);
        // Ties root to this binding so a later bind on the same view finds this instance.
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400: every mask in executeBindings contains 0x400, so this one bit
     * re-reads every getter and reattaches the watchers. It also replaces the all-ones value the
     * field initializer stored before the constructor body ran.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.emr is accepted; any other id returns false so the caller can tell this layout
        // has no such variable, and the value is ignored.
        if (com.fenrivan.followup.BR.emr == variableId) {
            setEmr((EMR) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmr(@Nullable EMR Emr) {
        // Registers first so later notifications from this record route to onChangeEmr, then
        // stores it, sets 0x1 so every record getter is re-read, notifies observers of this
        // binding and schedules a rebind; passing null unregisters slot 0 and leaves views with
        // null text.
        updateRegistration(0, Emr);
        this.mEmr = Emr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fenrivan.followup.BR.emr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; anything else returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmr((EMR) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the record to one dirty bit, and returning true asks the base class
     * to rebind. Example: fieldId 13 sets 0x4, and the next pass runs only blocks whose mask
     * contains 0x4 (0x405), refreshing mboundView11 and mboundView22. Ids not listed return false,
     * so name, age, archivingStatus and the like refresh only on fieldId 0 or a full refresh.
     */
    private boolean onChangeEmr(EMR Emr, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // chiefComplaint
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // previousMedicalHistory
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // allergicHistory
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // familyMedicalHistory
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // livingHabits
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // maritalStatus
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // symptomName
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // doctorAdvice
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // doctorSignature
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes raised while views are
        // updated mark a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null or false, so when emr is null the getter reads are skipped and
        // views get null text.
        java.lang.String emrPreviousMedicalHistory = null;
        java.lang.String emrChiefComplaint = null;
        java.lang.String emrArchivingStatus = null;
        java.lang.String emrAge = null;
        java.lang.String emrGender = null;
        java.lang.String emrFamilyMedicalHistory = null;
        java.lang.String emrSymptomName = null;
        java.lang.String emrAllergicHistory = null;
        boolean emrNotNull = false;
        java.lang.String emrHealingDate = null;
        java.lang.String emrLivingHabits = null;
        java.lang.String emrDoctorAdvice = null;
        java.lang.String emrMaritalStatus = null;
        boolean emrArchived = false;
        boolean emrNotArchived = false;
        boolean emrEditable = false;
        java.lang.String emrDoctorSignature = null;
        boolean emrDoctorSignatureEmpty = false;
        com.fenrivan.followup.view.prescribe.EMR emr = mEmr;
        java.lang.String emrDepartName = null;
        java.lang.String emrIdCardNo = null;
        java.lang.String emrName = null;

        // 0x7ff covers bits 0x1 through 0x400, so any pending bit enters this read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block's mask is 0x400, plus that field's own bit, plus 0x1, so a full
            // refresh, a change to the field or a new record re-reads it; here 0x411 = 0x400 +
            // 0x10 + 0x1.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (emr != null) {
                        // read emr.familyMedicalHistory
                    emrFamilyMedicalHistory = emr.getFamilyMedicalHistory();
                }
            }
            // Fields with no bit of their own (archiving status, department, ID number, name,
            // gender, age, healing date) are read only on a new record or a full refresh.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (emr != null) {
                        // read emr.archivingStatus
                    emrArchivingStatus = emr.getArchivingStatus();
                        // read emr.departName
                    emrDepartName = emr.getDepartName();
                        // read emr.idCardNo
                    emrIdCardNo = emr.getIdCardNo();
                        // read emr.name
                    emrName = emr.getName();
                        // read emr.gender
                    emrGender = emr.getGender();
                        // read emr.age
                    emrAge = emr.getAge();
                        // read emr.healingDate
                    emrHealingDate = emr.getHealingDate();
                }
                // With emr null: emrNotNull is false and archivingStatus stays null, so
                // ("1").equals gives false, emrArchived false, emrNotArchived true and emrEditable
                // false. With status "1": emrArchived true, emrNotArchived and emrEditable false.
                if ((dirtyFlags & 0x401L) != 0) {
                    // read (emr) != (null)
                    emrNotNull = (emr) != (null);
                    if((dirtyFlags & 0x401L) != 0) {
                        if(emrNotNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read ("1").equals(emr.archivingStatus)
                    emrArchived = ("1").equals(emrArchivingStatus);
                    // read !(("1").equals(emr.archivingStatus))
                    emrNotArchived = !emrArchived;
                    // editable only when there is a record that is not archived yet
                    emrEditable = emrNotNull && emrNotArchived;
            }
            }
            // 0x601 = 0x400 + 0x200 + 0x1. TextUtils.isEmpty is true for null or an empty string,
            // so a missing record also gives emrDoctorSignatureEmpty true.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (emr != null) {
                        // read emr.doctorSignature
                    emrDoctorSignature = emr.getDoctorSignature();
                }


                // read TextUtils.isEmpty(emr.doctorSignature)
                emrDoctorSignatureEmpty = android.text.TextUtils.isEmpty(emrDoctorSignature);
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (emr != null) {
                        // read emr.previousMedicalHistory
                    emrPreviousMedicalHistory = emr.getPreviousMedicalHistory();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (emr != null) {
                        // read emr.symptomName
                    emrSymptomName = emr.getSymptomName();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (emr != null) {
                        // read emr.livingHabits
                    emrLivingHabits = emr.getLivingHabits();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (emr != null) {
                        // read emr.chiefComplaint
                    emrChiefComplaint = emr.getChiefComplaint();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (emr != null) {
                        // read emr.doctorAdvice
                    emrDoctorAdvice = emr.getDoctorAdvice();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (emr != null) {
                        // read emr.allergicHistory
                    emrAllergicHistory = emr.getAllergicHistory();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (emr != null) {
                        // read emr.maritalStatus
                    emrMaritalStatus = emr.getMaritalStatus();
                }
            }
        }

        // Applied with the same mask as the 0x401 read block, so visibility and header texts come
        // from one snapshot. For an archived record, btnSave, tvTip, tvAddMedical and the four
        // edit sections get false, while mboundView9 and mboundView16 get true. nestedScrollView
        // gets emrNotNull, so it is passed false whenever no record is set.
        if ((dirtyFlags & 0x401L) != 0) {

            com.fenrivan.library.binding.CommonBindingKt.visible(this.btnSave, emrEditable);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView16, emrArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView19, emrNotArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView21, emrNotArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView27, emrNotArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView30, emrNotArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.mboundView9, emrArchived);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.nestedScrollView, emrNotNull);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.tvAddMedical, emrNotArchived);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, emrAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, emrDepartName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, emrGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHealingDate, emrHealingDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdCardNumber, emrIdCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, emrName);
            com.fenrivan.library.binding.CommonBindingKt.visible(this.tvTip, emrEditable);
        }
        // Each record field goes to both its read-only view and its edit field, so the two copies
        // match whichever section is shown.
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, emrChiefComplaint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, emrChiefComplaint);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, emrPreviousMedicalHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, emrPreviousMedicalHistory);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, emrAllergicHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, emrAllergicHistory);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, emrFamilyMedicalHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, emrFamilyMedicalHistory);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, emrLivingHabits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, emrLivingHabits);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, emrMaritalStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, emrMaritalStatus);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, emrSymptomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, emrSymptomName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, emrDoctorAdvice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, emrDoctorAdvice);
        }
        // Only a full refresh (0x400) attaches the watchers; setEmr does not reattach them, but
        // the listeners read mEmr at change time and so follow the current record. The before, on
        // and after callbacks are null, so only the inverse listener is attached.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView23, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView23androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView24, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView24androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView25, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView25androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView26, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView26androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView28, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView28androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView29, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView29androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // tvGetSign is passed true when there is no signature.
            com.fenrivan.library.binding.CommonBindingKt.visible(this.tvGetSign, emrDoctorSignatureEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

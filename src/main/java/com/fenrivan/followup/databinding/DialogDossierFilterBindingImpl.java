/*
 * Binds a filter dialog's text fields to a DossierFilterParams object in both directions.
 * setParams registers the object as the observable in slot 0 and marks it dirty. Property
 * notifications then come back through onFieldChange into onChangeParams, which sets one bit per
 * property in mDirtyFlags. executeBindings takes a snapshot of those bits under the lock, calls
 * only the getters whose mask matches, and pushes the strings into the views with
 * TextViewBindingAdapter.setText. In the other direction, one InverseBindingListener per field
 * copies the view's text back through the matching setter; the watchers that fire them are
 * attached only on a pass that carries the full-rebind bit 0x10000.
 */
package com.fenrivan.followup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.DossierFilterParams;
import com.fenrivan.library.widget.TitleBar;

/**
 * Every bound view except the root is a superclass field filled by the constructor, so this class
 * adds only the root reference, the inverse listeners and the dirty-bit state.
 */
public class DialogDossierFilterBindingImpl extends DialogDossierFilterBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only views that
     * belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression;
     * mapBindings finds the slots up to 19 from the tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 20 to 22 come after the highest tagged slot, 19, which is why the public
        // constructor asks mapBindings for 23 entries.
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.tv_cancel, 21);
        sViewsWithIds.put(R.id.tv_search, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener etBedNoandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher on etBedNo calls this after its text changes; it copies the current
        // text into params.bedNo so the object holds what the user typed.
        @Override
        public void onChange() {
            // Inverse of params.bedNo
            String paramsBedNo = TextViewBindingAdapter.getTextString(etBedNo);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            // When no params object is bound, the typed text is dropped and nothing is stored
            // until setParams supplies an object.
            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                // onChangeParams has no branch for bedNo, so only a whole-object change (bit 0x1)
                // or invalidateAll puts the object's value back into etBedNo.
                params.setBedNo(paramsBedNo);
            }
        }
    };
    /**
     * Copies etName into params.name, with the same null guard; like bedNo, name is read back only
     * under the shared mask 0x10001.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.name
            String paramsName = TextViewBindingAdapter.getTextString(etName);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setName(paramsName);
            }
        }
    };
    /**
     * The view id and the property differ here: etNurseName writes chargeNurse. A rename must be
     * matched in this listener, in executeBindings and in the watcher list.
     */
    private InverseBindingListener etNurseNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.chargeNurse
            String paramsChargeNurse = TextViewBindingAdapter.getTextString(etNurseName);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setChargeNurse(paramsChargeNurse);
            }
        }
    };
    /**
     * Copies tvDeliveryEnd into childbirthDateEnd. A notification for that property (field id 2)
     * sets bit 0x800, which rebinds only tvDeliveryEnd.
     */
    private InverseBindingListener tvDeliveryEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.childbirthDateEnd
            String paramsChildbirthDateEnd = TextViewBindingAdapter.getTextString(tvDeliveryEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setChildbirthDateEnd(paramsChildbirthDateEnd);
            }
        }
    };
    /**
     * Copies tvDeliveryStart into childbirthDateStart, whose notification (field id 3) maps to bit
     * 0x400.
     */
    private InverseBindingListener tvDeliveryStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.childbirthDateStart
            String paramsChildbirthDateStart = TextViewBindingAdapter.getTextString(tvDeliveryStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setChildbirthDateStart(paramsChildbirthDateStart);
            }
        }
    };
    /**
     * Copies tvDoctorName into supervisor. That value is read back in the 0x10001 group together
     * with bedNo, name and chargeNurse.
     */
    private InverseBindingListener tvDoctorNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.supervisor
            String paramsSupervisor = TextViewBindingAdapter.getTextString(tvDoctorName);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setSupervisor(paramsSupervisor);
            }
        }
    };
    /**
     * Copies tvDueEnd into dueDateEnd, whose notification (field id 4) maps to bit 0x2000.
     */
    private InverseBindingListener tvDueEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.dueDateEnd
            String paramsDueDateEnd = TextViewBindingAdapter.getTextString(tvDueEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setDueDateEnd(paramsDueDateEnd);
            }
        }
    };
    /**
     * Copies tvDueStart into dueDateStart, whose notification (field id 5) maps to bit 0x1000.
     */
    private InverseBindingListener tvDueStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.dueDateStart
            String paramsDueDateStart = TextViewBindingAdapter.getTextString(tvDueStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setDueDateStart(paramsDueDateStart);
            }
        }
    };
    /**
     * tvGender holds genderDesc, a display string; only that text goes back into params. Its
     * notification (field id 6) maps to bit 0x2.
     */
    private InverseBindingListener tvGenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.genderDesc
            String paramsGenderDesc = TextViewBindingAdapter.getTextString(tvGender);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setGenderDesc(paramsGenderDesc);
            }
        }
    };
    /**
     * Copies tvInCsmEnd into inCsmDateEnd, whose notification (field id 8) maps to bit 0x8.
     */
    private InverseBindingListener tvInCsmEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.inCsmDateEnd
            String paramsInCsmDateEnd = TextViewBindingAdapter.getTextString(tvInCsmEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setInCsmDateEnd(paramsInCsmDateEnd);
            }
        }
    };
    /**
     * Copies tvInCsmStart into inCsmDateStart, whose notification (field id 9) maps to bit 0x4.
     */
    private InverseBindingListener tvInCsmStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.inCsmDateStart
            String paramsInCsmDateStart = TextViewBindingAdapter.getTextString(tvInCsmStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setInCsmDateStart(paramsInCsmDateStart);
            }
        }
    };
    /**
     * Copies tvInHosEnd into inHosDateEnd, whose notification (field id 10) maps to bit 0x8000,
     * the highest per-property bit.
     */
    private InverseBindingListener tvInHosEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.inHosDateEnd
            String paramsInHosDateEnd = TextViewBindingAdapter.getTextString(tvInHosEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setInHosDateEnd(paramsInHosDateEnd);
            }
        }
    };
    /**
     * Copies tvInHosStart into inHosDateStart, whose notification (field id 11) maps to bit
     * 0x4000.
     */
    private InverseBindingListener tvInHosStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.inHosDateStart
            String paramsInHosDateStart = TextViewBindingAdapter.getTextString(tvInHosStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setInHosDateStart(paramsInHosDateStart);
            }
        }
    };
    /**
     * Copies tvOutHosEnd into outHosDateEnd, whose notification (field id 14) maps to bit 0x200.
     */
    private InverseBindingListener tvOutHosEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.outHosDateEnd
            String paramsOutHosDateEnd = TextViewBindingAdapter.getTextString(tvOutHosEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setOutHosDateEnd(paramsOutHosDateEnd);
            }
        }
    };
    /**
     * Copies tvOutHosStart into outHosDateStart, whose notification (field id 15) maps to bit
     * 0x100.
     */
    private InverseBindingListener tvOutHosStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.outHosDateStart
            String paramsOutHosDateStart = TextViewBindingAdapter.getTextString(tvOutHosStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setOutHosDateStart(paramsOutHosDateStart);
            }
        }
    };
    /**
     * Copies tvSurgeEnd into surgeDateEnd, whose notification (field id 18) maps to bit 0x80.
     */
    private InverseBindingListener tvSurgeEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.surgeDateEnd
            String paramsSurgeDateEnd = TextViewBindingAdapter.getTextString(tvSurgeEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setSurgeDateEnd(paramsSurgeDateEnd);
            }
        }
    };
    /**
     * Copies tvSurgeStart into surgeDateStart, whose notification (field id 19) maps to bit 0x40.
     */
    private InverseBindingListener tvSurgeStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.surgeDateStart
            String paramsSurgeDateStart = TextViewBindingAdapter.getTextString(tvSurgeStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setSurgeDateStart(paramsSurgeDateStart);
            }
        }
    };
    /**
     * Copies tvTreatEnd into treatDateEnd, whose notification (field id 21) maps to bit 0x20.
     */
    private InverseBindingListener tvTreatEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.treatDateEnd
            String paramsTreatDateEnd = TextViewBindingAdapter.getTextString(tvTreatEnd);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setTreatDateEnd(paramsTreatDateEnd);
            }
        }
    };
    /**
     * Copies tvTreatStart into treatDateStart, whose notification (field id 22) maps to bit 0x10;
     * it is the last of the nineteen inverse listeners.
     */
    private InverseBindingListener tvTreatStartandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.treatDateStart
            String paramsTreatDateStart = TextViewBindingAdapter.getTextString(tvTreatStart);
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // params
            DossierFilterParams params = mParams;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setTreatDateStart(paramsTreatDateStart);
            }
        }
    };
    /**
     * Holds the pending work as bits. 0x1 stands for the whole params object, 0x2 through 0x8000
     * each stand for one property, and 0x10000 asks for a full rebind that also attaches the
     * watchers. Starting at -1L marks everything dirty until invalidateAll in the constructor
     * replaces it with 0x10000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings collect the 23 slot views from root, then hands that array to the private
     * constructor.
     */
    public DialogDossierFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type, in the order the superclass constructor declares. The
     * leading 1 is the number of observed local fields, namely slot 0, which setParams fills.
     */
    private DialogDossierFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings holds the views by their binding index
        super(bindingComponent, root, 1
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (EditText) bindings[19]
                , (TitleBar) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (EditText) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[22]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to locate each bound view, so those views no
        // longer carry them.
        this.etBedNo.setTag(null);
        this.etName.setTag(null);
        this.etNurseName.setTag(null);
        // The root is slot 0 and has no superclass field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeliveryEnd.setTag(null);
        this.tvDeliveryStart.setTag(null);
        this.tvDoctorName.setTag(null);
        this.tvDueEnd.setTag(null);
        this.tvDueStart.setTag(null);
        this.tvGender.setTag(null);
        this.tvInCsmEnd.setTag(null);
        this.tvInCsmStart.setTag(null);
        this.tvInHosEnd.setTag(null);
        this.tvInHosStart.setTag(null);
        this.tvOutHosEnd.setTag(null);
        this.tvOutHosStart.setTag(null);
        this.tvSurgeEnd.setTag(null);
        this.tvSurgeStart.setTag(null);
        this.tvTreatEnd.setTag(null);
        this.tvTreatStart.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with bit 0x10000. That pass binds every field and attaches all
        // nineteen text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Every mask in executeBindings includes 0x10000, so any other
        // pending bits would add nothing.
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass lead to one binding run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen. Any
        // nonzero value, even one property bit, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 16, the params variable; any other id reports false so the
        // caller knows the variable is not known here. A value that is not a DossierFilterParams
        // fails the cast.
        boolean variableSet = true;
        // 16 is the id of the params variable
        if (16 == variableId) {
            setParams((DossierFilterParams) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParams(@Nullable DossierFilterParams Params) {
        // Moves the slot 0 observer from the old object to the new one, so changes on a replaced
        // object no longer mark this binding dirty; passing null only drops the registration.
        updateRegistration(0, Params);
        this.mParams = Params;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new object, or null, makes all nineteen views
            // re-read their values.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its params variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeParams((DossierFilterParams) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock. A change that arrives while the views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so when params is null each view below is given null text,
        // which a TextView shows as empty.
        java.lang.String paramsOutHosDateEnd = null;
        java.lang.String paramsSurgeDateEnd = null;
        java.lang.String paramsChildbirthDateEnd = null;
        java.lang.String paramsInHosDateStart = null;
        java.lang.String paramsBedNo = null;
        java.lang.String paramsChargeNurse = null;
        java.lang.String paramsName = null;
        java.lang.String paramsSupervisor = null;
        java.lang.String paramsInHosDateEnd = null;
        java.lang.String paramsDueDateStart = null;
        java.lang.String paramsTreatDateEnd = null;
        java.lang.String paramsGenderDesc = null;
        java.lang.String paramsSurgeDateStart = null;
        java.lang.String paramsTreatDateStart = null;
        java.lang.String paramsChildbirthDateStart = null;
        java.lang.String paramsOutHosDateStart = null;
        java.lang.String paramsDueDateEnd = null;
        java.lang.String paramsInCsmDateStart = null;
        java.lang.String paramsInCsmDateEnd = null;
        com.fenrivan.followup.entity.DossierFilterParams params = mParams;
        // params != null
        boolean paramsJavaLangObjectNull = false;

        // 0x1ffff covers all seventeen bits, so any pending work enters this block; the null check
        // is done once and reused for each getter.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            paramsJavaLangObjectNull = (params) != (null);
            // Each mask is 0x10000 | 0x1 | the property's own bit. A getter runs on a full rebind,
            // on a new or wholly changed object, or when its own property changed.
            if ((dirtyFlags & 0x10201L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsOutHosDateEnd = params.getOutHosDateEnd();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsSurgeDateEnd = params.getSurgeDateEnd();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsChildbirthDateEnd = params.getChildbirthDateEnd();
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsInHosDateStart = params.getInHosDateStart();
                }
            }
            // These four properties share 0x10001 and have no bit of their own. They are read
            // together, and only on a new object, an all-properties change or invalidateAll.
            if ((dirtyFlags & 0x10001L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsBedNo = params.getBedNo();
                    paramsChargeNurse = params.getChargeNurse();
                    paramsName = params.getName();
                    paramsSupervisor = params.getSupervisor();
                }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsInHosDateEnd = params.getInHosDateEnd();
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsDueDateStart = params.getDueDateStart();
                }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsTreatDateEnd = params.getTreatDateEnd();
                }
            }
            // Worked case: a genderDesc notification sets only 0x2. Here 0x10003 & 0x2 is 0x2, so
            // genderDesc is read, while for example 0x10005 & 0x2 is 0, so inCsmDateStart is
            // skipped.
            if ((dirtyFlags & 0x10003L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsGenderDesc = params.getGenderDesc();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsSurgeDateStart = params.getSurgeDateStart();
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsTreatDateStart = params.getTreatDateStart();
                }
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsChildbirthDateStart = params.getChildbirthDateStart();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsOutHosDateStart = params.getOutHosDateStart();
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsDueDateEnd = params.getDueDateEnd();
                }
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsInCsmDateStart = params.getInCsmDateStart();
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                if (paramsJavaLangObjectNull) {
                    paramsInCsmDateEnd = params.getInCsmDateEnd();
                }
            }
        }
        // The adapter leaves a view alone when its text already matches. Text that an inverse
        // listener has just copied into params is therefore not written back into the same view.
        if ((dirtyFlags & 0x10001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBedNo, paramsBedNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, paramsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNurseName, paramsChargeNurse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorName, paramsSupervisor);
        }
        // Watchers are attached only on a full rebind, and later passes with only property bits
        // keep the ones already in place. With the before, on and after callbacks null, each
        // watcher only fires the field's inverse listener after a text change.
        if ((dirtyFlags & 0x10000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBedNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etBedNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNurseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNurseNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDeliveryEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvDeliveryEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDeliveryStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvDeliveryStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDoctorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvDoctorNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDueEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvDueEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDueStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvDueStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGender, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvGenderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInCsmEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvInCsmEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInCsmStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvInCsmStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInHosEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvInHosEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInHosStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvInHosStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOutHosEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvOutHosEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOutHosStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvOutHosStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSurgeEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvSurgeEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSurgeStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvSurgeStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTreatEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvTreatEndandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTreatStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, tvTreatStartandroidTextAttrChanged);
        }
        // Each block below uses the same mask as the matching getter above, so a view is set
        // exactly when its value was fetched; with params null that value is still null.
        if ((dirtyFlags & 0x10801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryEnd, paramsChildbirthDateEnd);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryStart, paramsChildbirthDateStart);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDueEnd, paramsDueDateEnd);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDueStart, paramsDueDateStart);
        }
        // From the earlier example, the 0x2 pass reaches only this block among the single-property
        // views, so only tvGender is refreshed.
        if ((dirtyFlags & 0x10003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, paramsGenderDesc);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInCsmEnd, paramsInCsmDateEnd);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInCsmStart, paramsInCsmDateStart);
        }
        // inHosDateEnd uses 0x18001. This mask and 0x14001 for inHosDateStart hold the two highest
        // per-property bits.
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInHosEnd, paramsInHosDateEnd);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInHosStart, paramsInHosDateStart);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutHosEnd, paramsOutHosDateEnd);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutHosStart, paramsOutHosDateStart);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurgeEnd, paramsSurgeDateEnd);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurgeStart, paramsSurgeDateStart);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTreatEnd, paramsTreatDateEnd);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            // This is the last setText. A pass carrying only 0x10000 still reaches here, because
            // every mask includes that bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTreatStart, paramsTreatDateStart);
        }
    }

    // fieldId values are the generated property ids of DossierFilterParams
    private boolean onChangeParams(DossierFilterParams Params, int fieldId) {
        // Field id 0 sets 0x1, which matches every mask in executeBindings, so all nineteen views
        // are refreshed at once.
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            // genderDesc
            synchronized (this) {
                // Each branch ORs in one bit and keeps the bits already pending, so several
                // property changes before the next pass are merged into one run.
                mDirtyFlags |= 0x2L;
            }
            // Returning true tells the base class that this binding is now dirty, so it schedules
            // executeBindings.
            return true;
        } else if (fieldId == 9) {
            // inCsmDateStart
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            // inCsmDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 22) {
            // treatDateStart
            synchronized (this) {
                // treatDateStart and treatDateEnd take 0x10 and 0x20. Start and end of each range
                // sit on neighbouring bits, though in no order tied to the field ids.
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 21) {
            // treatDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 19) {
            // surgeDateStart
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 18) {
            // surgeDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 15) {
            // outHosDateStart
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 14) {
            // outHosDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 3) {
            // childbirthDateStart
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 2) {
            // childbirthDateEnd
            synchronized (this) {
                // childbirthDateEnd (field id 2) takes 0x800, the bit that the tvDeliveryEnd mask
                // 0x10801 tests.
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 5) {
            // dueDateStart
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 4) {
            // dueDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 11) {
            // inHosDateStart
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 10) {
            // inHosDateEnd
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            // inHosDateEnd is the last property with its own bit. Adding a property would need a
            // new bit above 0x8000, with the 0x10000 constant and the 0x1ffff mask moved up to
            // match.
            return true;
        }
        // Any other field id, including any used for bedNo, name, chargeNurse or supervisor, sets
        // no bit and returns false, so no rebind is scheduled.
        return false;
    }
}

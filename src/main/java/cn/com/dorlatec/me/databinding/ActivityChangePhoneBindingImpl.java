/*
 * Binds the change-phone screen to a ChangePhoneViewModel. The phone-number and verify-code
 * EditTexts stay in two-way sync with two ObservableField<String> values, and btnModify leads to
 * modifyDoctorPhone on the model. setVm, onFieldChange and invalidateAll set bits in mDirtyFlags
 * and request a rebind; executeBindings takes the bits, re-reads and re-registers only the
 * affected fields and writes their text into the views. The text watchers and the click callback
 * are attached only on the fully invalidated pass. The click path reads mVm at click time, so a
 * later setVm takes effect without re-attaching.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.account.ChangePhoneViewModel;

import com.fenrivan.library.binding.CommonBindingKt;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding implements cn.com.dorlatec.me.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by view id; the constructor casts them to TitleBar and
        // VerifyButton, so the indices must match.
        sViewsWithIds.put(R.id.mTitleBar, 4);
        sViewsWithIds.put(R.id.btnVerifyCode, 5);
    }
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback8;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.phoneNumber
            String textString = TextViewBindingAdapter.getTextString(etPhoneNumber);
            ChangePhoneViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPhoneNumber = Vm.getPhoneNumber();
                if (VmPhoneNumber != null) {
                    VmPhoneNumber.set(textString);
                }
            }
        }
    };
    /**
     * Copies etVerifyCode's text into verifyCode, with the same null rule.
     */
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.verifyCode
            String textString = TextViewBindingAdapter.getTextString(etVerifyCode);
            ChangePhoneViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmVerifyCode = Vm.getVerifyCode();
                if (VmVerifyCode != null) {
                    VmVerifyCode.set(textString);
                }
            }
        }
    };

    public ActivityChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, filled from the tagged views and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is phoneNumber and 1 is verifyCode. Slot 0 of the array is the
        // root, so lineName is the root LinearLayout here.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (cn.com.dorlatec.me.widget.VerifyButton) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.fenrivan.library.widget.TitleBar) bindings[4]
            );
        // btnModify's tag is cleared along with the EditTexts because it carries the click
        // binding; the id-mapped TitleBar and VerifyButton are left alone.
        this.btnModify.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etVerifyCode.setTag(null);
        this.lineName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new cn.com.dorlatec.me.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this one bit re-reads both
                // fields and attaches the click and text listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((cn.com.dorlatec.me.view.account.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.com.dorlatec.me.view.account.ChangePhoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 lies in masks 0xd and 0xe, so both fields are re-read from the new model.
            // The click and text listeners are not re-attached; they read mVm when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is phoneNumber and slot 1 is verifyCode; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        // Only a fieldId equal to BR._all sets the bit; other ids return false with the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set while this pass runs start a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmPhoneNumber = null;
        cn.com.dorlatec.me.view.account.ChangePhoneViewModel Vm = mVm;
        java.lang.String javaLangStringVmVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> VmVerifyCode = null;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. For example, a phoneNumber change alone (0x1) re-reads only
            // this field, because 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (Vm != null) {
                        // read vm.phoneNumber
                        VmPhoneNumber = Vm.getPhoneNumber();
                    }
                    // Moves the slot-0 listener to the current field, or clears it when the field
                    // is null.
                    updateRegistration(0, VmPhoneNumber);


                    if (VmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        javaLangStringVmPhoneNumber = VmPhoneNumber.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2: verifyCode is re-read for its own change, a new model or a
            // full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (Vm != null) {
                        // read vm.verifyCode
                        VmVerifyCode = Vm.getVerifyCode();
                    }
                    updateRegistration(1, VmVerifyCode);


                    if (VmVerifyCode != null) {
                        // read vm.verifyCode.get()
                        javaLangStringVmVerifyCode = VmVerifyCode.get();
                    }
            }
        }
        // Only after invalidateAll (flag 0x8): attaches the click callback and both text watchers
        // once.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingKt.onDebouncedClick(this.btnModify, this.mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, javaLangStringVmPhoneNumber);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, javaLangStringVmVerifyCode);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // vm
        cn.com.dorlatec.me.view.account.ChangePhoneViewModel Vm = mVm;
        // vm != null
        boolean VmJavaLangObjectNull = false;



        // sourceId is never read, so every id leads to the same action; only id 1 is created in
        // this class. mVm is read once into a local before the null check.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {


            // A null model at click time makes the click do nothing.
            Vm.modifyDoctorPhone();
        }
        // Returns null in every case; the result carries no value.
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNumber
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

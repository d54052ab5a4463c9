/*
 * Keeps four EditTexts in step, in both directions, with the four ObservableField<String> fields
 * of a ForgetPasswordViewModel. setVm and onFieldChange never touch the views. They only OR a bit
 * into mDirtyFlags and ask for a rebind. executeBindings later takes the whole flag word under the
 * lock and clears it. It then re-reads and re-registers only the fields whose masks match, and
 * writes their text. Edits flow back through the four InverseBindingListener fields, which a full
 * pass attaches as text watchers. In the flags, bits 0x1 to 0x8 are the fields, 0x10 is a new vm
 * and 0x20 is a full invalidation.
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
import cn.com.dorlatec.me.view.account.ForgetPasswordViewModel;

/**
 * Binds the phone number, SMS code and the two password EditTexts two ways to the view model's
 * fields. The clicks are set by the activity.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to an index in the array that mapBindings fills. The private
        // constructor casts those same indices, so a number changed here must change there too.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.btn_verify_code, 6);
        sViewsWithIds.put(R.id.password_status_view, 7);
        sViewsWithIds.put(R.id.tv_click, 8);
        sViewsWithIds.put(R.id.btn_finish, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.code
            String textString = TextViewBindingAdapter.getTextString(etCode);
            // Copying mVm into a local means the null check and the call act on the same object
            // even if setVm runs meanwhile. With no vm or no field set, the typed text is not
            // stored anywhere.
            ForgetPasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmCode = Vm.getCode();
                if (VmCode != null) {
                    // Setting the field notifies slot 0, which marks bit 0x1. The pass that
                    // follows writes the same text back into etCode.
                    VmCode.set(textString);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.password
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            // Same pattern as the code listener. An edit is dropped while vm or vm.password is
            // null.
            ForgetPasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPassword = Vm.getPassword();
                if (VmPassword != null) {
                    VmPassword.set(textString);
                }
            }
        }
    };
    private InverseBindingListener etPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.passwordAgain
            String textString = TextViewBindingAdapter.getTextString(etPasswordAgain);
            // Same pattern, feeding vm.passwordAgain, which observable slot 2 watches.
            ForgetPasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPasswordAgain = Vm.getPasswordAgain();
                if (VmPasswordAgain != null) {
                    VmPasswordAgain.set(textString);
                }
            }
        }
    };
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.phoneNumber
            String textString = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // Same pattern, feeding vm.phoneNumber, which observable slot 3 watches.
            ForgetPasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPhoneNumber = Vm.getPhoneNumber();
                if (VmPhoneNumber != null) {
                    VmPhoneNumber.set(textString);
                }
            }
        }
    };

    /**
     * Public entry point for an inflated root. mapBindings walks the view tree once to fill the
     * array that the private constructor then casts by index.
     */
    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 the root, 1 to 4 the bound EditTexts, 5 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observables: code is local id 0, password 1, passwordAgain 2, phoneNumber 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (cn.com.dorlatec.me.widget.VerifyButton) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (cn.com.dorlatec.me.widget.PasswordStatusView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the four EditTexts and the root. The id-only views listed in
        // sViewsWithIds are cast and left as they are.
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordAgain.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing. Every mask tested in executeBindings (0x31,
     * 0x32, 0x34, 0x38 and 0x20) includes 0x20, so the next pass reads all four fields and
     * reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the word, so this stays true from a change
     * until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.vm, telling the caller the layout declares no such
     * variable. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((cn.com.dorlatec.me.view.account.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four field masks but not in 0x20. The next pass re-reads all four fields
     * of the new view model and moves the observer registrations to them, but keeps the watchers
     * already attached. Passing null makes that pass hand null text to every EditText.
     */
    public void setVm(@Nullable cn.com.dorlatec.me.view.account.ForgetPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules a later executeBindings rather than binding here, so several
        // changes can share one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true means the change was
     * recorded and a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPasswordAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        // Only BR._all, the id that ObservableField.set sends, counts as a change. Any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Same rule as the code handler, marking bit 0x2.
     */
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Same rule, marking bit 0x4.
     */
    private boolean onChangeVmPasswordAgain(androidx.databinding.ObservableField<java.lang.String> VmPasswordAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Same rule, marking bit 0x8.
     */
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.dorlatec.me.view.account.ForgetPasswordViewModel Vm = mVm;
        java.lang.String vmCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmCode = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmPassword = null;
        java.lang.String vmPasswordAgainGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmPasswordAgain = null;
        java.lang.String vmPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber = null;

        // 0x3f covers all six defined bits. With none set, no field is read and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 | 0x10 | 0x1: full invalidation, a new vm, or vm.code itself. Example:
            // setVm leaves 0x10, so this block and the three below all run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (Vm != null) {
                        // read vm.code
                        VmCode = Vm.getCode();
                    }
                    // Called even when VmCode is null, so the listener left on a previous view
                    // model's field is removed before slot 0 watches the new one.
                    updateRegistration(0, VmCode);

                    if (VmCode != null) {
                        // read vm.code.get()
                        vmCodeGet = VmCode.get();
                    }
            }
            // 0x32 = 0x20 | 0x10 | 0x2. Same steps for vm.password on slot 1.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (Vm != null) {
                        // read vm.password
                        VmPassword = Vm.getPassword();
                    }
                    updateRegistration(1, VmPassword);

                    if (VmPassword != null) {
                        // read vm.password.get()
                        vmPasswordGet = VmPassword.get();
                    }
            }
            // 0x34 = 0x20 | 0x10 | 0x4. Same steps for vm.passwordAgain on slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (Vm != null) {
                        // read vm.passwordAgain
                        VmPasswordAgain = Vm.getPasswordAgain();
                    }
                    updateRegistration(2, VmPasswordAgain);

                    if (VmPasswordAgain != null) {
                        // read vm.passwordAgain.get()
                        vmPasswordAgainGet = VmPasswordAgain.get();
                    }
            }
            // 0x38 = 0x20 | 0x10 | 0x8. Same steps for vm.phoneNumber on slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (Vm != null) {
                        // read vm.phoneNumber
                        VmPhoneNumber = Vm.getPhoneNumber();
                    }
                    updateRegistration(3, VmPhoneNumber);

                    if (VmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        vmPhoneNumberGet = VmPhoneNumber.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the same mask as the read, so an EditText is rewritten only when its own field,
            // the vm or everything was marked. Without a vm, the text passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, vmPasswordAgainGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, vmPhoneNumberGet);
        }
        // Only a full invalidation attaches the watchers. They read mVm each time they fire, so
        // they follow a new vm without being reattached. Every setText in this pass runs before
        // them, so on the first pass the initial write of view-model text does not reach them.
        if ((dirtyFlags & 0x20L) != 0) {

            // The before, on and after callbacks are passed as null. Only the inverse listener is
            // given, so an edit does nothing but feed the text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.code
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.passwordAgain
        flag 3 (0x8L): vm.phoneNumber
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

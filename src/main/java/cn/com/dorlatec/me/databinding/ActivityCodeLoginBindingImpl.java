/*
 * Keeps the login screen's two EditTexts and the vm's phoneNumber and smsCode ObservableFields in
 * step in both directions. A change to either field or to vm sets a bit in mDirtyFlags through
 * onFieldChange or setVm. executeBindings then reads the bits, re-registers the fields and pushes
 * their values into the views. User edits go the other way through two InverseBindingListeners,
 * attached once on the full-invalidation pass, which copy the view text into the matching field.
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
import cn.com.dorlatec.me.view.account.LoginViewModel;

/**
 * Binds the phone number and SMS code EditTexts two ways to vm.phoneNumber and vm.smsCode. The
 * clicks are set by the activity.
 */
public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expression are located by id and placed in slots 3 to 9.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.btn_verify_code, 4);
        sViewsWithIds.put(R.id.btn_login_button, 5);
        sViewsWithIds.put(R.id.tv_forget_pwd, 6);
        sViewsWithIds.put(R.id.tv_login_register, 7);
        sViewsWithIds.put(R.id.tv_login_type, 8);
        sViewsWithIds.put(R.id.tv_toast, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change on etSmsCode; with no vm, or a vm with no smsCode field, the
        // edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into vm.smsCode
            String textString = TextViewBindingAdapter.getTextString(etSmsCode);
            LoginViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmSmsCode = Vm.getSmsCode();
                if (VmSmsCode != null) {
                    VmSmsCode.set(textString);
                }
            }
        }
    };
    /**
     * Created with the instance, but attached to etPhoneNumber only on a pass where bit 0x8 is
     * set.
     */
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.phoneNumber
            String textString = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // Reads mVm at call time, so after setVm the edits go to the new model without
            // re-attaching the watcher.
            LoginViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPhoneNumber = Vm.getPhoneNumber();
                if (VmPhoneNumber != null) {
                    // Setting the field notifies this binding through slot 0, which marks 0x1 and
                    // schedules a setText of the same string.
                    VmPhoneNumber.set(textString);
                }
            }
        }
    };

    public ActivityCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 the root, 1 and 2 the bound EditTexts, 3 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables: phoneNumber is local id 0 and smsCode 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (cn.com.dorlatec.me.widget.VerifyButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The bound views carried binding tags that mapBindings consumed; clearing them frees the
        // tag slot.
        this.etSmsCode.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough: every block's mask includes it, so the first pass reads
                // both fields and attaches both watchers.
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
            setVm((cn.com.dorlatec.me.view.account.LoginViewModel) variable);
        }
        else {
            // An id other than vm is reported as not set, leaving the flags unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.com.dorlatec.me.view.account.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new vm re-reads and re-registers
            // both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls, 0 for phoneNumber and 1 for smsCode; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        // ObservableField.set reports BR._all, so only whole-value changes mark the field dirty;
        // any other property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmsCode(androidx.databinding.ObservableField<java.lang.String> VmSmsCode, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so bits set during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneNumberGet = null;
        java.lang.String vmSmsCodeGet = null;
        cn.com.dorlatec.me.view.account.LoginViewModel Vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> VmSmsCode = null;

        // 0xf covers all four bits; when none is set, the pass changes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: full invalidation, a new vm, or the field itself.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (Vm != null) {
                        // read vm.phoneNumber
                        VmPhoneNumber = Vm.getPhoneNumber();
                    }
                    // Called even with null, which drops the observer on a field left from a
                    // previous vm.
                    updateRegistration(0, VmPhoneNumber);


                    if (VmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        vmPhoneNumberGet = VmPhoneNumber.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2. For example, a smsCode change alone (0x2) skips the
            // phoneNumber block and leaves that EditText as it is.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (Vm != null) {
                        // read vm.smsCode
                        VmSmsCode = Vm.getSmsCode();
                    }
                    updateRegistration(1, VmSmsCode);


                    if (VmSmsCode != null) {
                        // read vm.smsCode.get()
                        vmSmsCodeGet = VmSmsCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter's setText leaves the view alone when the text is unchanged, so a value
            // the inverse listener just wrote back is not set on the EditText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, vmSmsCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passing null for the three callbacks leaves only the inverse listener, so each edit
            // just copies the text into the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm or field gives null text, which the adapter shows as an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, vmPhoneNumberGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNumber
        flag 1 (0x2L): vm.smsCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

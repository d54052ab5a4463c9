/*
 * Mirrors the login view model's three string fields into three EditTexts, and writes user edits
 * back through text watchers. setVm and onFieldChange only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits. For each field whose mask
 * matches, it re-reads the field, moves its observer registration and sets the text. Bit 0x8 marks
 * a new vm, and 0x10 marks a full invalidation that also attaches the watchers.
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
 * Binds the phone number, password and image code EditTexts two ways to vm.phoneNumber,
 * vm.password and vm.randomCode. The clicks are set by the activity.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor: 4 is the ImageView, 5 the
        // Button, and 6 to 9 the TextViews.
        sViewsWithIds.put(R.id.iv_random_code, 4);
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
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.password
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            // Reads mVm once, so the null check and the call see the same object. The edit is
            // dropped while vm or vm.password is null.
            LoginViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPassword = Vm.getPassword();
                if (VmPassword != null) {
                    VmPassword.set(textString);
                }
            }
        }
    };
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.phoneNumber
            String textString = TextViewBindingAdapter.getTextString(etPhoneNumber);
            LoginViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPhoneNumber = Vm.getPhoneNumber();
                if (VmPhoneNumber != null) {
                    // Setting phoneNumber notifies slot 0, which marks bit 0x1 and leads to a pass
                    // that writes the text back into etPhoneNumber.
                    VmPhoneNumber.set(textString);
                }
            }
        }
    };
    private InverseBindingListener etRandomCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.randomCode
            String textString = TextViewBindingAdapter.getTextString(etRandomCode);
            LoginViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmRandomCode = Vm.getRandomCode();
                if (VmRandomCode != null) {
                    // Same pattern for the image code, which observable slot 2 watches.
                    VmRandomCode.set(textString);
                }
            }
        }
    };

    /**
     * Public entry point for an inflated root. mapBindings fills the array that the private
     * constructor casts by index.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 the root, 1 to 3 the bound EditTexts, 4 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices and observable ids are separate numberings. For example, etPhoneNumber is
     * bindings[1] while its field is observable 0, and etPassword is bindings[2] while its field
     * is observable 1.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observables: phoneNumber is local id 0, password 1 and randomCode 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Only the three EditTexts and the root lose their tags. The id-only views are cast and
        // left untouched.
        this.etPassword.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etRandomCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x10 is in every mask tested in executeBindings (0x19, 0x1a, 0x1c and 0x10), so the next
     * pass reads all three fields and attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any recorded change until executeBindings zeroes the flags.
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
     * Only BR.vm is accepted. Any other id returns false, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((cn.com.dorlatec.me.view.account.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in 0x19, 0x1a and 0x1c but not in 0x10. The next pass re-reads, re-registers and
     * rewrites all three fields from the new view model but leaves the watchers attached. A null
     * vm writes null text to each field.
     */
    public void setVm(@Nullable cn.com.dorlatec.me.view.account.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Returns true only when a known slot recorded the change, which makes the base class request
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRandomCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        // Only BR._all, sent by ObservableField.set, marks the field. Other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        // Slot 1. Same rule, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRandomCode(androidx.databinding.ObservableField<java.lang.String> VmRandomCode, int fieldId) {
        // Slot 2. Same rule, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneNumberGet = null;
        java.lang.String vmPasswordGet = null;
        java.lang.String vmRandomCodeGet = null;
        cn.com.dorlatec.me.view.account.LoginViewModel Vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> VmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> VmRandomCode = null;

        // 0x1f covers all five defined bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: full invalidation, a new vm, or the field itself.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read vm.phoneNumber
                        VmPhoneNumber = Vm.getPhoneNumber();
                    }
                    // Runs even with a null field, so the observer on a previous view model's
                    // field is dropped.
                    updateRegistration(0, VmPhoneNumber);


                    if (VmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        vmPhoneNumberGet = VmPhoneNumber.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2: full invalidation, a new vm, or vm.password itself.
            if ((dirtyFlags & 0x1aL) != 0) {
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
            // 0x1c = 0x10 | 0x8 | 0x4: full invalidation, a new vm, or vm.randomCode itself.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Vm != null) {
                        // read vm.randomCode
                        VmRandomCode = Vm.getRandomCode();
                    }
                    updateRegistration(2, VmRandomCode);


                    if (VmRandomCode != null) {
                        // read vm.randomCode.get()
                        vmRandomCodeGet = VmRandomCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // On the first pass etPassword gets its text before the watchers are attached, while
            // etPhoneNumber and etRandomCode get theirs afterwards. Only those two can call their
            // inverse listeners during that initial write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after callbacks are null. Only the inverse listener is passed, so
            // an edit just feeds the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRandomCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRandomCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the phone read, so the value set here is the one read in
            // this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, vmPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRandomCode, vmRandomCodeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNumber
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.randomCode
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

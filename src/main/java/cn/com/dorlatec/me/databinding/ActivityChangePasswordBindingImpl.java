/*
 * Keeps the three password EditTexts of the change-password screen in two-way sync with three
 * ObservableField<String> values on a ChangePasswordViewModel. setVm, onFieldChange (when a
 * registered field fires) and invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the affected
 * fields, re-registers them and pushes their text into the views. In the other direction, the
 * three InverseBindingListener objects copy typed text back into the matching field; they are
 * attached only on the first, fully invalidated pass.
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
import cn.com.dorlatec.me.view.account.ChangePasswordViewModel;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 of the bindings array are looked up by these view ids. The constructor
        // casts each slot to a fixed view type, so a number here must match the index used there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_name, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.password_status_view, 6);
        sViewsWithIds.put(R.id.btn_modify, 7);
        sViewsWithIds.put(R.id.tv_toast, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.password
            String textString = TextViewBindingAdapter.getTextString(etPwd);
            ChangePasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmPassword = Vm.getPassword();
                if (VmPassword != null) {
                    VmPassword.set(textString);
                }
            }
        }
    };
    /**
     * Same path for etPwdNew into newPassword; the text is dropped when mVm or that field is null.
     */
    private InverseBindingListener etPwdNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.newPassword
            String textString = TextViewBindingAdapter.getTextString(etPwdNew);
            ChangePasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmNewPassword = Vm.getNewPassword();
                if (VmNewPassword != null) {
                    VmNewPassword.set(textString);
                }
            }
        }
    };
    /**
     * Same path for etPwdNewNext into newPasswordAgain; the text is dropped when mVm or that field
     * is null.
     */
    private InverseBindingListener etPwdNewNextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.newPasswordAgain
            String textString = TextViewBindingAdapter.getTextString(etPwdNewNext);
            ChangePasswordViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmNewPasswordAgain = Vm.getNewPasswordAgain();
                if (VmNewPasswordAgain != null) {
                    VmNewPasswordAgain.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a nine-slot array (indices 0 to 8), which the private
     * constructor unpacks by index.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may register: local ids 0, 1 and 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.com.dorlatec.me.widget.PasswordStatusView) bindings[6]
            , (com.fenrivan.library.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // leftover tag.
        this.etPwd.setTag(null);
        this.etPwdNew.setTag(null);
        this.etPwdNewNext.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty for the first pass. It comes last, after every view field is
        // assigned, because the rebind reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings includes 0x10, so the next pass re-reads all three fields and
                // also attaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any variable id other than BR.vm this returns false and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((cn.com.dorlatec.me.view.account.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets flag 0x8. That flag is part of masks 0x19, 0x1a and 0x1c, so
     * the next pass re-reads all three fields from the new model, while the watchers (flag 0x10)
     * stay as already attached. With a null model, every field reads as null.
     */
    public void setVm(@Nullable cn.com.dorlatec.me.view.account.ChangePasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is newPassword, 1 is
        // newPasswordAgain, 2 is password. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNewPasswordAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPassword(androidx.databinding.ObservableField<java.lang.String> VmNewPassword, int fieldId) {
        // Only a fieldId equal to BR._all marks the field dirty and returns true; any other id
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPasswordAgain(androidx.databinding.ObservableField<java.lang.String> VmNewPasswordAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> VmNewPassword = null;
        cn.com.dorlatec.me.view.account.ChangePasswordViewModel Vm = mVm;
        java.lang.String javaLangStringVmNewPassword = null;
        java.lang.String javaLangStringVmNewPasswordAgain = null;
        androidx.databinding.ObservableField<java.lang.String> VmNewPasswordAgain = null;
        androidx.databinding.ObservableField<java.lang.String> VmPassword = null;

        // 0x1f covers all five flags. For example, setVm alone leaves 0x08, and 0x08 & 0x1f is
        // non-zero, so the pass enters here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so newPassword is re-read when it changed itself, when the
            // model was replaced, or on a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read vm.newPassword
                        VmNewPassword = Vm.getNewPassword();
                    }
                    // Moves the slot-0 listener onto the current field, or clears it when the
                    // field is null, so a field of a replaced model stops reporting into
                    // onFieldChange.
                    updateRegistration(0, VmNewPassword);


                    if (VmNewPassword != null) {
                        // read vm.newPassword.get()
                        javaLangStringVmNewPassword = VmNewPassword.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, so newPasswordAgain is re-read only for its own change, a
            // new model or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Vm != null) {
                        // read vm.newPasswordAgain
                        VmNewPasswordAgain = Vm.getNewPasswordAgain();
                    }
                    updateRegistration(1, VmNewPasswordAgain);


                    if (VmNewPasswordAgain != null) {
                        // read vm.newPasswordAgain.get()
                        javaLangStringVmNewPasswordAgain = VmNewPasswordAgain.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the same rule for password, registered under slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Vm != null) {
                        // read vm.password
                        VmPassword = Vm.getPassword();
                    }
                    updateRegistration(2, VmPassword);


                    if (VmPassword != null) {
                        // read vm.password.get()
                        javaLangStringVmPassword = VmPassword.get();
                    }
            }
        }
        // Uses the same mask as the read above, so etPwd is written only when its value was just
        // re-read; otherwise the local would still be null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, javaLangStringVmPassword);
        }
        // Runs only on a pass that follows invalidateAll (flag 0x10). It connects each EditText to
        // its InverseBindingListener, and setVm alone never re-attaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwdNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdNewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwdNewNext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdNewNextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwdNew, javaLangStringVmNewPassword);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwdNewNext, javaLangStringVmNewPasswordAgain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPassword
        flag 1 (0x2L): vm.newPasswordAgain
        flag 2 (0x4L): vm.password
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Keeps the SMS text box in step with vm.content in both directions, while the other views are
 * only found by id. Setting vm or a change to vm.content marks a dirty bit and asks for a rebind;
 * executeBindings then takes the bits under the lock, re-reads vm.content, re-observes it and
 * writes its text into etContent. Typing runs the inverse listener, which stores the text into
 * vm.content, and that marks the field dirty again. TextViewBindingAdapter.setText skips text
 * equal to what is already shown, so the round trip stops there.
 */
package cn.com.dorlatec.dossier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.dorlatec.dossier.BR;
import cn.com.dorlatec.dossier.R;
import cn.com.dorlatec.dossier.view.sms.SendSmsViewModal;

/**
 * Keeps etContent in two-way sync with vm.content. Flags: 0x1 vm.content changed, 0x2 vm set,
 * 0x4 invalidate all.
 */
public class ActivitySendSmsBindingImpl extends ActivitySendSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are indices 2 to 8 into the bindings array; etContent (1) is not listed because
        // its text expression gives it a binding tag, and the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_template, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.fl_template_list, 7);
        sViewsWithIds.put(R.id.lv_template, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes a snapshot of the edited text back into vm.content (plain text, spans dropped)
            CharSequence text = etContent.getText().toString();
            SendSmsViewModal Vm = mVm;
            // With no vm, or a vm whose content field is null, the typed text is dropped rather
            // than stored.
            if (Vm != null) {
                ObservableField<CharSequence> VmContent = Vm.getContent();
                if (VmContent != null) {
                    VmContent.set(text);
                }
            }
        }
    };

    public ActivitySendSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root, etContent and the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySendSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0 is the vm.content ObservableField, watched through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[8]
            , (com.fenrivan.library.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Binding tags are cleared once the views are mapped; invalidateAll then replaces the
        // all-ones starting flags with the full-rebind bit.
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only the vm variable exists here; any other id returns false so the caller knows it was
        // not taken.
        if (BR.vm == variableId) {
            setVm((SendSmsViewModal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SendSmsViewModal Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set, so the text watcher is not attached again; that happens only
            // on a full invalidate.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(ObservableField<CharSequence> VmContent, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the only id that marks the text
        // dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change made while the views
            // update sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SendSmsViewModal Vm = mVm;
        ObservableField<CharSequence> VmContent = null;
        CharSequence VmContentGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (Vm != null) {
                    // read vm.content
                    VmContent = Vm.getContent();
                }
                // This runs even when vm is null, so registering null drops the watch on a
                // previous vm's content.
                updateRegistration(0, VmContent);

                if (VmContent != null) {
                    // read vm.content.get()
                    VmContentGet = VmContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etContent, VmContentGet);
        }
        // Only a full invalidate (bit 0x4, set in the constructor) installs the inverse listener,
        // so the watcher is added once and not again for each vm change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}

/*
 * Binds a MeViewModel to a layout rooted in a LinearLayout. Three LiveData strings feed the doctor
 * name text, the avatar image and the team text. Seven view-model click handlers and a help
 * callback are attached to views. Setters and LiveData observers only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes and clears those bits in one step
 * and refreshes only the views whose bits are set. The LiveData slot numbers 0 to 2 used in
 * executeBindings must match the cases in onFieldChange, and the bit list at the end of the class
 * must match every mask used.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;

import com.fenrivan.library.binding.CommonBindingKt;

/**
 * Implements the Function0 listener so that mCallback1, built with this binding as its listener,
 * can call back into _internalCallbackInvoke when the help item is clicked.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements cn.com.dorlatec.me.generated.callback.Function0.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression: rl_topic goes to slot 10 and iv_arrow to slot 11. Both slots lie past the
        // bound views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_topic, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;
    // listeners
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl mVmOnBillClickAndroidViewViewOnClickListener;
    /**
     * Together with the field above, these hold one cached listener per click handler. Each is
     * created the first time a non-null vm is bound and reused after that, with setValue swapping
     * in the current vm.
     */
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl1 mVmOnSettingClickAndroidViewViewOnClickListener;
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl2 mVmOnTeamClickAndroidViewViewOnClickListener;
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl3 mVmOnQRCodeClickAndroidViewViewOnClickListener;
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl4 mVmOnServiceClickAndroidViewViewOnClickListener;
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl5 mVmOnAvatarClickAndroidViewViewOnClickListener;
    private cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl6 mVmOnDoctorInfoClickAndroidViewViewOnClickListener;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 12 slots (0 to 11), using view
        // tags and sViewsWithIds to decide which slot each view goes in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast slots must follow the order of the FragmentMeBinding constructor's parameters.
        // The 3 is the number of observed local fields, one for each LiveData in slots 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (cn.com.dorlatec.me.widget.MineItemView) bindings[6]
            , (cn.com.dorlatec.me.widget.MineItemView) bindings[9]
            , (cn.com.dorlatec.me.widget.MineItemView) bindings[7]
            , (cn.com.dorlatec.me.widget.MineItemView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so the tags don't stay on the live
        // views.
        this.ivDoctorAvatar.setTag(null);
        this.ivQrCode.setTag(null);
        this.llDoctorInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mivBill.setTag(null);
        this.mivHelp.setTag(null);
        this.mivService.setTag(null);
        this.mivSetting.setTag(null);
        this.tvDoctorName.setTag(null);
        this.tvTeam.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.dorlatec.me.generated.callback.Function0(this, 1);
        // Must run last in the constructor so the first executeBindings sees bit 0x10. That bit is
        // in every mask, so one pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already covers every other bit. For
                // example, pending bits 0x1 | 0x8 become just 0x10, which still refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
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
        // Only the vm variable is known here. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((cn.com.dorlatec.me.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.dorlatec.me.MeViewModel Vm) {
        // Stores the view model, then marks bit 0x8. That bit is in masks 0x18, 0x19, 0x1a and
        // 0x1c, so the listeners and all three LiveData reads are redone on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is doctorName, 1 is
        // avatarUrl and 2 is teamName. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDoctorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTeamName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDoctorName(androidx.lifecycle.MutableLiveData<java.lang.String> VmDoctorName, int fieldId) {
        // Only a change to the whole LiveData value (BR._all) marks the doctorName bit. Returning
        // true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmAvatarUrl, int fieldId) {
        // Same rule as above for avatarUrl, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTeamName(androidx.lifecycle.MutableLiveData<java.lang.String> VmTeamName, int fieldId) {
        // Same rule as above for teamName, which marks bit 0x4.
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
        // Snapshots and clears the flags in one locked step. A change that arrives while views are
        // being set then marks fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> VmDoctorName = null;
        java.lang.String VmDoctorNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmAvatarUrl = null;
        java.lang.String VmAvatarUrlGet = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl VmOnBillClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmTeamName = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl1 VmOnSettingClickAndroidViewViewOnClickListener = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl4 VmOnServiceClickAndroidViewViewOnClickListener = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl2 VmOnTeamClickAndroidViewViewOnClickListener = null;
        java.lang.String VmTeamNameGet = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl5 VmOnAvatarClickAndroidViewViewOnClickListener = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl3 VmOnQRCodeClickAndroidViewViewOnClickListener = null;
        cn.com.dorlatec.me.databinding.FragmentMeBindingImpl.OnClickListenerImpl6 VmOnDoctorInfoClickAndroidViewViewOnClickListener = null;
        // Reads mVm once, so the whole pass uses the same view model even if setVm runs meanwhile.
        cn.com.dorlatec.me.MeViewModel vm = mVm;

        // 0x1f covers all five bits. Nothing is read unless some bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means vm was replaced or a full rebind was asked for. If vm is null, the
            // listener locals stay null, and the block below sets null click listeners on the
            // seven views.
            if (((dirtyFlags & 0x18L) != 0) && (vm != null)) {
                // read Vm::onBillClick

                if (mVmOnBillClickAndroidViewViewOnClickListener == null) {
                    mVmOnBillClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here because vm is non-null.
                VmOnBillClickAndroidViewViewOnClickListener = mVmOnBillClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onSettingClick

                if (mVmOnSettingClickAndroidViewViewOnClickListener == null) {
                    mVmOnSettingClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                VmOnSettingClickAndroidViewViewOnClickListener = mVmOnSettingClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onTeamClick

                if (mVmOnTeamClickAndroidViewViewOnClickListener == null) {
                    mVmOnTeamClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                VmOnTeamClickAndroidViewViewOnClickListener = mVmOnTeamClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onQRCodeClick

                if (mVmOnQRCodeClickAndroidViewViewOnClickListener == null) {
                    mVmOnQRCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                VmOnQRCodeClickAndroidViewViewOnClickListener = mVmOnQRCodeClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onServiceClick

                if (mVmOnServiceClickAndroidViewViewOnClickListener == null) {
                    mVmOnServiceClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                VmOnServiceClickAndroidViewViewOnClickListener = mVmOnServiceClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onAvatarClick

                if (mVmOnAvatarClickAndroidViewViewOnClickListener == null) {
                    mVmOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                VmOnAvatarClickAndroidViewViewOnClickListener = mVmOnAvatarClickAndroidViewViewOnClickListener.setValue(vm
);
                // read Vm::onDoctorInfoClick

                if (mVmOnDoctorInfoClickAndroidViewViewOnClickListener == null) {
                    mVmOnDoctorInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                VmOnDoctorInfoClickAndroidViewViewOnClickListener = mVmOnDoctorInfoClickAndroidViewViewOnClickListener.setValue(vm
);
            }
            // 0x19 is the doctorName bit plus vm and full rebind. For example, if only doctorName
            // changed (0x1), this block and the text update below run, while the listener, avatar
            // and team blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read Vm.doctorName
                        VmDoctorName = vm.getDoctorName();
                    }
                    // Runs even when vm is null, so slot 0 is re-registered with a null LiveData.
                    // The slot must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, VmDoctorName);


                    if (VmDoctorName != null) {
                        // read Vm.doctorName.getValue()
                        VmDoctorNameGet = VmDoctorName.getValue();
                    }
            }
            // 0x1a adds the avatarUrl bit (0x2) to vm and full rebind. Slot 1 here must match case
            // 1 in onFieldChange.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read Vm.avatarUrl
                        VmAvatarUrl = vm.getAvatarUrl();
                    }
                    updateLiveDataRegistration(1, VmAvatarUrl);


                    if (VmAvatarUrl != null) {
                        // read Vm.avatarUrl.getValue()
                        VmAvatarUrlGet = VmAvatarUrl.getValue();
                    }
            }
            // 0x1c adds the teamName bit (0x4) to vm and full rebind. Slot 2 here must match case
            // 2 in onFieldChange.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read Vm.teamName
                        VmTeamName = vm.getTeamName();
                    }
                    updateLiveDataRegistration(2, VmTeamName);


                    if (VmTeamName != null) {
                        // read Vm.teamName.getValue()
                        VmTeamNameGet = VmTeamName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // tvTeam gets both a click listener here and its text further below, on separate
            // masks.
            this.ivDoctorAvatar.setOnClickListener(VmOnAvatarClickAndroidViewViewOnClickListener);
            this.ivQrCode.setOnClickListener(VmOnQRCodeClickAndroidViewViewOnClickListener);
            this.llDoctorInfo.setOnClickListener(VmOnDoctorInfoClickAndroidViewViewOnClickListener);
            this.mivBill.setOnClickListener(VmOnBillClickAndroidViewViewOnClickListener);
            this.mivService.setOnClickListener(VmOnServiceClickAndroidViewViewOnClickListener);
            this.mivSetting.setOnClickListener(VmOnSettingClickAndroidViewViewOnClickListener);
            this.tvTeam.setOnClickListener(VmOnTeamClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the avatar URL, the ic_head drawable loaded from the view's context, and no
            // coil transformation. The URL is null when vm or its avatarUrl LiveData is null.
            CommonBindingKt.setImageUrl(this.ivDoctorAvatar, VmAvatarUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDoctorAvatar.getContext(), R.drawable.ic_head), (coil.transform.Transformation)null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Bound only on a full rebind (0x10). The callback reads mVm at click time, so a later
            // setVm needs no rebind here.
            CommonBindingKt.onDebouncedClick(this.mivHelp, this.mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Null text is passed through when vm, the LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorName, VmDoctorNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeam, VmTeamNameGet);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        cn.com.dorlatec.me.MeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onHelpClick();
        }
        return null;
    }
    /**
     * Forwards clicks to vm.onBillClick with the clicked view. setValue returns null for a null
     * view model, so a caller that passes null ends up setting no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBillClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onSettingClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl1 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSettingClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onTeamClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl2 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTeamClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onQRCodeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl3 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onQRCodeClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onServiceClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl4 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onServiceClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onAvatarClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl5 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAvatarClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to onDoctorInfoClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private cn.com.dorlatec.me.MeViewModel value;
        public OnClickListenerImpl6 setValue(cn.com.dorlatec.me.MeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDoctorInfoClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.doctorName
        flag 1 (0x2L): vm.avatarUrl
        flag 2 (0x4L): vm.teamName
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

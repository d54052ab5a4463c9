/*
 * Concrete binding for the outpatient time layout: it keeps the stop-notice EditText and
 * vm.noticeContent in step in both directions and installs the adapter variable on the
 * RecyclerView. Setters and the observed ObservableField each set a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, then updates only the
 * views whose masks intersect them. Text edits travel the other way, through an
 * InverseBindingListener that writes into noticeContent, and the resulting change comes back as
 * flag 0x1.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.visit.VisitTimeAdapter;
import cn.com.dorlatec.me.view.visit.VisitTimeViewModel;

import com.fenrivan.library.binding.CommonBindingKt;
import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * activity_visit_time: et_stop_notice (binding_1) is two-way bound to vm.noticeContent, the slot
 * grid rv_visit_time (binding_2) takes the adapter variable.
 */
public class ActivityVisitTimeBindingImpl extends ActivityVisitTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four views without expressions are found by id; slots 1 and 2, the EditText and
        // the RecyclerView, are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.sb_visit, 4);
        sViewsWithIds.put(R.id.sc_view, 5);
        sViewsWithIds.put(R.id.tv_modify, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // writes the edited notice back into vm.noticeContent
    private InverseBindingListener etStopNoticeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When vm or its noticeContent is null the edit is dropped, so text typed before setVm
            // is not stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(etStopNotice);
            VisitTimeViewModel Vm = mVm;
            if (Vm != null) {
                ObservableField<String> VmNoticeContent = Vm.getNoticeContent();
                if (VmNoticeContent != null) {
                    // Setting the field fires onFieldChange, which marks 0x1. The next rebind
                    // passes the same text to TextViewBindingAdapter.setText, which leaves an
                    // unchanged text alone, so the round trip does not loop.
                    VmNoticeContent.set(textString);
                }
            }
        }
    };

    public ActivityVisitTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two tagged views and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVisitTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 is the one updateRegistration uses for vm.noticeContent. The view
        // arguments follow the superclass parameter order, not slot order; for example sbVisit
        // comes from slot 4 but is the third argument.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwitchButton) bindings[4]
            , (NestedScrollView) bindings[5]
            , (TitleBar) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags of the root and the two bound views once they are held.
        this.etStopNotice.setTag(null);
        this.rvVisitTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 is enough for a full rebind: 0x8 lies in both masks, 0xd and 0xa, used
        // by executeBindings, so the text, the adapter and the text watcher are all applied.
        synchronized(this) {
                // noticeContent, adapter, vm and the layout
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
        // Returns true only for BR.adapter or BR.vm; a value of the wrong type for either id fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((VisitTimeAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((VisitTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable VisitTimeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x2 re-applies only the adapter, because 0x2 & 0xa is nonzero while 0x2 & 0xd
            // is 0, so the text is left alone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own adapter property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setVm(@Nullable VisitTimeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4: 0x4 & 0xd is nonzero, so the next rebind re-reads noticeContent from the
            // new vm and moves the observer registration to it; 0x4 & 0xa is 0, so the adapter is
            // not applied again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: vm.noticeContent
        if (localFieldId == 0 && fieldId == BR._all) {
            // Only whole-object notices (BR._all) from local field 0 count; any other localFieldId
            // or fieldId returns false and schedules nothing.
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
            // The flags are copied and reset under the lock, so a change that arrives during this
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read outside the lock, so each branch below uses the values current
        // at this point.
        VisitTimeAdapter adapter = mAdapter;
        VisitTimeViewModel Vm = mVm;
        String VmNoticeContentGet = null;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> VmNoticeContent = null;
            if (Vm != null) {
                VmNoticeContent = Vm.getNoticeContent();
            }
            // Registering null, when vm or its field is missing, drops the observer from any field
            // watched before.
            updateRegistration(0, VmNoticeContent);
            if (VmNoticeContent != null) {
                VmNoticeContentGet = VmNoticeContent.get();
            }
        }
        // A null adapter skips the call, so the RecyclerView keeps whatever adapter it already
        // had.
        if ((dirtyFlags & 0xaL) != 0 && adapter != null) {
            CommonBindingKt.adapter(this.rvVisitTime, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When vm or noticeContent is null, VmNoticeContentGet stays null and that null is
            // what setText receives.
            TextViewBindingAdapter.setText(this.etStopNotice, VmNoticeContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The text watcher is attached only on the layout flag, so once per invalidateAll
            // rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.etStopNotice, null, null, null, etStopNoticeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noticeContent
        flag 1 (0x2L): adapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Keeps the bill screen in step with its view model by reading four LiveData holders and a list
 * adapter, and rewriting only the views whose inputs changed. Setters and LiveData callbacks OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and runs each block whose mask matches. Bits 0 to 3 follow the local fields
 * listed before the constructor, 0x10 is the adapter and 0x20 the vm, so a new vm reruns every vm
 * block and re-registers the observers.
 */
package cn.com.dorlatec.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.com.dorlatec.me.BR;
import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.Balance;
import cn.com.dorlatec.me.entity.BalanceDetail;
import cn.com.dorlatec.me.entity.BankData;
import cn.com.dorlatec.me.view.bill.BillAdapter;
import cn.com.dorlatec.me.view.bill.BillViewModel;

import com.fenrivan.library.binding.CommonBindingKt;
import com.fenrivan.library.widget.TitleBar;

/**
 * activity_bill: tv_balance (binding_1) shows vm.unsettledBal; ll_card_bound/tv_card
 * (binding_2/3) the default card of vm.bankData and tv_bank_add (binding_4) shows when there is
 * none; tv_date (binding_5) vm.currentDate; iv_switch_date (binding_6) calls vm.onSwitchDateClick;
 * tv_month_income (binding_7) vm.balanceDetail's month income; rv_bill (binding_8) takes the adapter.
 */
public class ActivityBillBindingImpl extends ActivityBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar has no binding expression, so it is found by id and stored in the last
        // slot of the ten-entry binding array.
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // local fields: 0 vm.unsettledBal, 1 vm.bankData, 2 vm.currentDate, 3 vm.balanceDetail
    public ActivityBillBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the LiveData slots 0 to 3 that executeBindings
        // registers.
        super(bindingComponent, root, 4
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (TitleBar) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags held the binding markers that mapBindings read; they are cleared once the views
        // are captured.
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        this.llCardBound.setTag(null);
        this.tvCard.setTag(null);
        this.tvBankAdd.setTag(null);
        this.tvDate.setTag(null);
        this.ivSwitchDate.setTag(null);
        this.tvMonthIncome.setTag(null);
        this.rvBill.setTag(null);
        setRootTag(root);
        // Marks all six bits so the first pass fills every view, even though no vm or adapter is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3f is bits 0 to 5: the four LiveData slots, the adapter and the vm.
                mDirtyFlags = 0x3fL;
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
        if (BR.adapter == variableId) {
            setAdapter((BillAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((BillViewModel) variable);
        }
        else {
            // An unknown id is reported back as not set instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BillAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setVm(@Nullable BillViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 are not LiveData slots of this binding, so returning false asks for
        // no rebind.
        if (localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // Example: a new bankData value arrives as id 1 and sets 0x2, which matches only the
            // 0x22 card block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a change that lands during this pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillViewModel vm = mVm;
        BillAdapter adapter = mAdapter;
        MutableLiveData<Balance> unsettledBal = vm == null ? null : vm.getUnsettledBal();
        MutableLiveData<List<BankData>> bankData = vm == null ? null : vm.getBankData();
        MutableLiveData<String> currentDate = vm == null ? null : vm.getCurrentDate();
        MutableLiveData<BalanceDetail> balanceDetail = vm == null ? null : vm.getBalanceDetail();
        // Only a new vm changes which LiveData objects exist, so re-registration and the click
        // listener are limited to bit 0x20. Registering null drops the observer left from an
        // earlier vm.
        if ((dirtyFlags & 0x20L) != 0) {
            updateLiveDataRegistration(0, unsettledBal);
            updateLiveDataRegistration(1, bankData);
            updateLiveDataRegistration(2, currentDate);
            updateLiveDataRegistration(3, balanceDetail);
            final BillViewModel clickVm = vm;
            this.ivSwitchDate.setOnClickListener(clickVm == null ? null : clickVm::onSwitchDateClick);
        }
        // A missing vm, value or amount shows "0.00"; otherwise the amount string is shown as
        // given, without formatting.
        if ((dirtyFlags & 0x21L) != 0) {
            Balance balance = unsettledBal == null ? null : unsettledBal.getValue();
            this.tvBalance.setText(balance == null || balance.sumAmountBalance == null ? "0.00" : balance.sumAmountBalance);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            List<BankData> cards = bankData == null ? null : bankData.getValue();
            BankData card = null;
            if (cards != null) {
                for (BankData c : cards) {
                    // Takes the first card as a fallback, replaces it with the first card whose
                    // defaultFlag is "Y", then stops. For flags N, Y, Y the second card is shown,
                    // for N, N the first, and an empty or null list gives none.
                    if (card == null || "Y".equals(c.defaultFlag)) {
                        card = c;
                        if ("Y".equals(c.defaultFlag)) break;
                    }
                }
            }
            // Exactly one of the two rows is visible: the card row when a card was chosen, the
            // add-card prompt otherwise.
            this.llCardBound.setVisibility(card == null ? View.GONE : View.VISIBLE);
            this.tvBankAdd.setVisibility(card == null ? View.VISIBLE : View.GONE);
            if (card != null) {
                String no = card.bankCardNo == null ? "" : card.bankCardNo;
                // Keeps the last four characters, e.g. "12345678" gives "5678"; a number of four
                // or fewer characters is shown whole.
                String tail = no.length() > 4 ? no.substring(no.length() - 4) : no;
                String bank = card.bank == null || card.bank.bankDesc == null ? "" : card.bank.bankDesc;
                // With no bank description the text starts with a space, e.g. " (5678)".
                this.tvCard.setText(bank + " (" + tail + ")");
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null vm or value sets null text, which the TextView shows as empty.
            this.tvDate.setText(currentDate == null ? null : currentDate.getValue());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BalanceDetail detail = balanceDetail == null ? null : balanceDetail.getValue();
            String income = detail == null || detail.results == null || detail.results.monthIncome == null
                    ? "0.00" : detail.results.monthIncome;
            // The income string fills the format argument of the services_month_income resource.
            this.tvMonthIncome.setText(getRoot().getContext().getString(R.string.services_month_income, income));
        }
        // A null adapter is skipped, so clearing it leaves the previously attached adapter on the
        // list.
        if ((dirtyFlags & 0x10L) != 0 && adapter != null) {
            CommonBindingKt.adapter(this.rvBill, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

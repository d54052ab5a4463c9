/*
 * Runs the bill screen: it binds a view model and a BillAdapter to the layout, asks the view model
 * for bank cards, unsettled balance and bill detail on start, and reacts to its LiveData. Picking
 * a date in the dialog posts to currentDate, whose observer reloads bill detail, and each new
 * balanceDetail is converted and handed to the adapter.
 */
package cn.com.dorlatec.me.view.bill

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityBillBinding
import cn.com.dorlatec.me.view.bank.BankActivity
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.toDialog
import org.jetbrains.anko.startActivity

class BillActivity : BaseVMActivity() {

    /**
     * Lazy, so the first access (in initView) sets the content view; lifecycleOwner lets LiveData
     * expressions in the layout refresh.
     */
    private val binding: ActivityBillBinding by lazy {
        DataBindingUtil.setContentView<ActivityBillBinding>(this, R.layout.activity_bill).apply {
            lifecycleOwner = this@BillActivity
        }
    }

    private val viewModel: BillViewModel by viewModels()

    private val billAdapter = BillAdapter()

    override fun initView() {
        binding.vm = viewModel
        binding.adapter = billAdapter
        binding.llCardBound.setOnClickListener { startActivity<BankActivity>() }
        // Forwards to the bound-card row so both views open the bank screen.
        binding.tvBankAdd.setOnClickListener { binding.llCardBound.performClick() }
    }

    override fun initData() {
        viewModel.getBankCardList()
        viewModel.getUnsettledBalance()
        viewModel.getBillDetail()
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.showDateDialog.observe(this) {
            val dateList = viewModel.dateList
            // The !! throws if currentDate holds no value when the dialog event fires.
            val currentDate = viewModel.currentDate.value!!

            DateDialogView(this, dateList, currentDate) {
                viewModel.currentDate.postValue(it)
            }.toDialog { atView(binding.ivSwitchDate) }.show()
        }

        viewModel.balanceDetail.observe(this) {
            billAdapter.setNewInstance(viewModel.convertToAdapterData(it).toMutableList())
        }

        // LiveData also delivers a value already set when this observer registers.
        viewModel.currentDate.observe(this) {
            viewModel.getBillDetail()
        }
    }
}

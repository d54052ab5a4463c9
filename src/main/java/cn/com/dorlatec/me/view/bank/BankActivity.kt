/*
 * Lists the doctor's bank cards and lets the user add, edit or delete them. Taps go to
 * BankEditDialogView or a confirm dialog, whose callbacks call BankViewModel. The view model's
 * LiveData then refreshes the adapter and, after a successful save, closes the edit dialog held in
 * bankEditDialog.
 */
package cn.com.dorlatec.me.view.bank

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityBankBinding
import cn.com.dorlatec.me.entity.BankData

import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.confirmDialog
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.lxj.xpopup.core.BasePopupView

class BankActivity : BaseVMActivity() {

    /**
     * Lazy, so the content view is set on first access, which happens in initView. The lifecycle
     * owner lets LiveData expressions in the layout update.
     */
    private val binding: ActivityBankBinding by lazy {
        DataBindingUtil.setContentView<ActivityBankBinding>(this, R.layout.activity_bank)
            .apply { lifecycleOwner = this@BankActivity }
    }
    private val viewModel by viewModels<BankViewModel>()

    private val bankAdapter = BankAdapter()

    private var bankEditDialog: BasePopupView? = null

    override fun initView() {
        binding.vm = viewModel
        binding.adapter = bankAdapter
        bankAdapter.setOnItemClickListener { _, _, i ->
            showBankDialog(bankAdapter.data[i])
        }
        bankAdapter.setOnItemLongClickListener { _, _, i ->
            showDeleteConfirmDialog(bankAdapter.data[i])
            // Returning true consumes the long press, so the item click does not fire as well.
            true
        }
        binding.llAddBank.onClickWithoutShake {
            // Null marks a new card rather than one taken from the list.
            showBankDialog(null)
        }
    }

    override fun initData() {
        viewModel.getBankList()
        viewModel.loadBankNameList()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.bindBankList.observe(this) {
            // A fresh mutable copy goes to the adapter, leaving the LiveData's own list untouched.
            bankAdapter.setNewInstance(it.toMutableList())
        }
        viewModel.onSaveSuccess.observe(this) {
            // Only the most recently shown edit dialog is dismissed, since each showBankDialog
            // call overwrites this reference.
            bankEditDialog?.dismiss()
        }
    }

    /**
     * If bankNameList has no value yet when the dialog opens, orEmpty passes an empty list.
     */
    private fun showBankDialog(bankData: BankData?) {
        bankEditDialog = BankEditDialogView(
            this,
            bankData,
            viewModel.bankNameList.value.orEmpty()
        ){ id, bankCardNo, accountName, openBank, bankCode, cardNo, defaultFlag ->
            viewModel.saveBank(
                local.doctorId,
                id,
                bankCardNo,
                accountName,
                openBank,
                bankCode,
                cardNo,
                defaultFlag
            )
        }.toDialog {
            // Touching outside does not close the dialog, so a stray tap cannot discard typed
            // details.
            dismissOnTouchOutside(false)
        }.show()
    }

    private fun showDeleteConfirmDialog(bankData: BankData) {
        // The delete uses the doctorId stored on the card, while saving uses local.doctorId.
        confirmDialog(
            title = getString(R.string.delete_bank_card),
            content = getString(R.string.sure_delete_bank_card),
            confirmListener = {
                viewModel.deleteBank(
                    bankData.doctorId,
                    bankData.id,
                )
            }
        ).show()
    }
}

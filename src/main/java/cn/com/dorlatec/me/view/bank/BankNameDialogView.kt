package cn.com.dorlatec.me.view.bank

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.entity.BankData
import com.lxj.xpopup.core.AttachPopupView

/**
 * The bank picker shown under the bank field of the card form: lists the banks by name; picking
 * one hands it to onBankClick and closes the list.
 */
@SuppressLint("ViewConstructor")
class BankNameDialogView(
    context: Context,
    private val bankNameList: List<BankData.Bank>,
    private val onBankClick: (BankData.Bank) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bank_name
    }

    override fun onCreate() {
        super.onCreate()
        val list = popupImplView as ListView
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, bankNameList.map { it.bankDesc })
        list.setOnItemClickListener { _, _, position, _ ->
            onBankClick(bankNameList[position])
            dismiss()
        }
    }
}

/*
 * A centred popup form for adding or editing a bank card. When a BankData is passed in, the fields
 * are filled from it; otherwise the account name comes from the stored doctor info JSON and the
 * first bank in the list is preselected. Tapping the bank row opens a BankNameDialogView anchored
 * to that row, and the chosen bank's code is kept in the bank TextView's tag. Confirming validates
 * the fields in a fixed order and shows a toast for the first failure. Only when every check
 * passes is onOkClick called, with the id, card number, name, branch, bank code, ID number and a
 * Y/N default flag.
 */
package cn.com.dorlatec.me.view.bank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.common.Local
import cn.com.dorlatec.me.databinding.DialogBankEditBinding
import cn.com.dorlatec.me.entity.BankData
import cn.com.dorlatec.me.entity.DoctorInfoNew
import cn.com.dorlatec.me.util.ValidateUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Locale

@SuppressLint("ViewConstructor")
class BankEditDialogView(
    context: Context, private val bd: BankData?, private val bankNameList: List<BankData.Bank>,
    private val onOkClick: (String, String, String, String, String, String, String) -> Unit
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate, so it must not be read before the popup is created.
     */
    lateinit var binding: DialogBankEditBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bank_edit
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view inflated from getImplLayoutId; the !! throws if that layout yields no
        // data binding.
        binding = DataBindingUtil.bind(popupImplView)!!
        popupContentView.setBackgroundColor(Color.TRANSPARENT)

        //初始化 dialog状态
        if (bd != null) {
            binding.tvBankName.text = bd.bank.bankDesc
            // The tag holds the bank code that is sent to onOkClick, while the text is only the
            // label shown; both must be updated together.
            binding.tvBankName.tag = bd.bank.bankCode
            binding.etPersonName.setText(bd.accountName)
            binding.etBankNum.setText(bd.bankCardNo)
            binding.etBankName.setText(bd.accountSubName)
            binding.etPersonNum.setText(bd.idCard)
            //判断是否是默认卡，如果默认隐藏设置默认选项
            if ("Y" == bd.defaultFlag) {
                binding.cbDefault.isChecked = true
                // An existing default card has its default option hidden, so it cannot be unset
                // from this dialog.
                binding.rlSetDefault.visibility = View.GONE
            } else {
                binding.cbDefault.isChecked = false
                binding.rlSetDefault.visibility = View.VISIBLE
            }
        } else {
            //获取医生信息，并且初始化信息
            val doctorInfo = Local.doctorInfo
            var din: DoctorInfoNew?
            try {
                // Parses the cached doctor info JSON; any exception during parsing leaves din
                // null.
                din = Gson().fromJson(doctorInfo, object :
                    TypeToken<DoctorInfoNew>() {}.type)
            } catch (e: Exception) {
                din = null
            }

            binding.etPersonName.setText(din!!.name)
            // New cards start with the default option checked.
            binding.cbDefault.isChecked = true

            if (bankNameList.isNotEmpty()) {
                binding.tvBankName.text = bankNameList[0].bankDesc
                binding.tvBankName.tag = bankNameList[0].bankCode
            }
        }

        //初始化事件
        binding.llBankName.setOnClickListener {
            // If the soft keyboard is showing, the first tap only hides it; a later tap opens the
            // bank picker.
            if (KeyboardUtils.isSoftInputVisible(context as Activity))
                KeyboardUtils.hideSoftInput(it)
            else {
                BankNameDialogView(context, bankNameList) { bankName ->
                    binding.tvBankName.text = bankName.bankDesc
                    binding.tvBankName.tag = bankName.bankCode
                }.toDialog {
                    atView(binding.llBankName)
                    hasShadowBg(false)
                    popupAnimation(PopupAnimation.NoAnimation)
                    isCenterHorizontal(true)
                    isRequestFocus(false)
                }.show()
            }
        }
        binding.cbDefault.setOnClickListener {
            // With an empty bank list, the first click makes the option unclickable and leaves its
            // checked state unchanged.
            if (bankNameList.size == 0) {
                binding.cbDefault.isClickable = false
            } else {
                val cv = it as CheckedTextView
                cv.isChecked = !cv.isChecked
            }
        }
        binding.cancel.onClickWithoutShake { dismiss() }
        // Checks run in this order and stop at the first failure: empty card number, empty ID
        // number, card number format, empty name, ID number validity, empty bank, empty branch.
        binding.ok.onClickWithoutShake {
            //获取页面入框里面的内容
            val bankNum = binding.etBankNum.text.toString()
            val personName = binding.etPersonName.text.toString()
            val personNum = binding.etPersonNum.text.toString()
            val bankName = binding.tvBankName.text.toString()
            val bankLine = binding.etBankName.text.toString()
            val setDefault = binding.cbDefault.isChecked


            //判断是否有卡号
            if ("" == bankNum) {
                context.toast(R.string.enter_bank_card_number)
                binding.etBankNum.clearFocus()
                return@onClickWithoutShake
            }
            //判断是否有身份证
            if ("" == personNum) {
                context.toast(R.string.enter_id_number)
                binding.etPersonNum.clearFocus()
                return@onClickWithoutShake
            }

            //判断银行卡号是否合法
            if (!ValidateUtils.checkBankCard(bankNum)) {
                context.toast(R.string.bank_number_verify_failed)
                return@onClickWithoutShake
            }
            //判断账户名称是否是空
            if ("" == personName) {
                context.toast(R.string.enter_account_name)
                binding.etPersonName.clearFocus()
                return@onClickWithoutShake
            }

            //判断身份证号是否合法
            val idCardError = try {
                ValidateUtils.IDCardValidate(binding.etPersonNum.text.toString().lowercase(Locale.getDefault()))
            } catch (e: Exception) {
                e.toString()
            }
            if ("" != idCardError) {
                context.toast(idCardError)
                return@onClickWithoutShake
            }
            //判断开户行是否是空
            if ("" == bankName) {
                context.toast(R.string.select_account_bank)
                binding.tvBankName.clearFocus()
                return@onClickWithoutShake
            }
            // Reads the code stored in the tag, not the displayed bank name.
            val bankCode = binding.tvBankName.tag.toString()
            //判断开户支行是否是空
            if ("" == bankLine) {
                context.toast(R.string.enter_account_bank_name)
                binding.etBankName.clearFocus()
                return@onClickWithoutShake
            }

            // Uses the same Y/N convention that is read from defaultFlag when the dialog is
            // filled.
            val defaultFlag = if (setDefault) "Y" else "N"

            // The id is empty for a new card and the existing id when editing. The dialog is not
            // dismissed here.
            onOkClick.invoke(
                bd?.id ?: "",
                bankNum,
                personName,
                bankLine,
                bankCode,
                personNum,
                defaultFlag
            )
        }


    }

    override fun getMaxWidth(): Int {
        return 0
    }


}

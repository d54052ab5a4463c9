/*
 * Shows a centered popup for entering a phone service's call time, fee, description and a checkbox
 * flag, prefilled from an existing PhoneService when one is given. On OK the inputs are checked in
 * order (call time parses, fee parses, fee is at least 30), and only then passed to onOkClick
 * before the popup closes.
 */
package cn.com.dorlatec.me.view.service.tele

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogTelephoneSettingBinding
import cn.com.dorlatec.me.entity.PhoneService
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TelephoneDialogView(
    context: Context,
    private val service: PhoneService?,
    private val onOkClick: (callTime: String, Fee: String, desc: String, isOnlySf: String) -> Unit
) : CenterPopupView(context) {

    lateinit var binding: DialogTelephoneSettingBinding

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_telephone_setting
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogTelephoneSettingBinding>(popupImplView)!!
        popupContentView.setBackgroundColor(Color.TRANSPARENT)

        service?.apply {
            binding.etCallTime.setText(service_limit_value)
            binding.etFee.setText(service_cost)
            binding.etDesc.setText(service_desc)
            // Checked only when is_csm is exactly "1"; null or any other value leaves it
            // unchecked.
            binding.cbOnlySf.isChecked = is_csm == "1"
        }


        binding.cancel.onClickWithoutShake {
            dismiss()
        }

        binding.ok.onClickWithoutShake {
            val callTime = binding.etCallTime.text.toString()
            val fee = binding.etFee.text.toString()
            val desc = binding.etDesc.text.toString()
            val isOnlySF = binding.cbOnlySf.isChecked

            try {
                // The parsed value is discarded, so this only rejects text such as an empty field
                // or "abc"; any number, including zero or a negative one, passes.
                callTime.toDouble()
            } catch (e: Exception) {
                context.toast(R.string.enter_correct_call_duration)
                return@onClickWithoutShake
            }

            try {
                fee.toDouble()
            } catch (e: Exception) {
                context.toast(R.string.enter_correct_fee)
                return@onClickWithoutShake

            }

            // Parsing again cannot throw here because the check above already returned on failure;
            // "29.5" is rejected and "30" passes.
            if (fee.toDouble() < 30) {
                context.toast(R.string.lowest_cost)
                return@onClickWithoutShake
            }

            onOkClick(
                callTime,
                fee,
                desc,
                when(isOnlySF) {
                    true -> "1"
                    false -> "0"
                }
            )
            dismiss()
        }
    }
}

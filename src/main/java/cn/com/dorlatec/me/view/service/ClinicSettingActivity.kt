/*
 * Shows a clinic service's status and lets the user switch it on or off and set its consultation
 * price. initData asks the view model for the current status, and the kaiYaoStatus observer stores
 * serviceId and chooses between two states: not opened (no cost, price row hidden, switch off) and
 * opened (price shown, switch follows activeFlag). Toggling the switch or picking a price calls
 * the view model, which opens the service if it is not yet opened. updateResult then sets the
 * switch and whether the price row can be clicked. requestFlag links the listener to setSBChecked
 * so that switch changes made in code send no requests.
 */
package cn.com.dorlatec.me.view.service

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityClinicSettingBinding
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.toDialog

class ClinicSettingActivity: BaseVMActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityClinicSettingBinding>(this, R.layout.activity_clinic_setting)
            .apply { lifecycleOwner = this@ClinicSettingActivity }
    }
    private val viewModel by viewModels<ClinicSettingViewModel>()

    /**
     * False only while setSBChecked runs, so the listener ignores changes it makes.
     */
    var requestFlag = true

    override fun initView() {
        binding.sbClinic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (requestFlag) {
                // When the service is opened, the new switch state is sent as "1" or "0"; when it
                // is not, any toggle opens the service instead.
                when (viewModel.isOpenedService) {
                    true -> {
                        if (isChecked) viewModel.updateServiceStatus("1")
                        else viewModel.updateServiceStatus("0")
                    }
                    false -> {
                        viewModel.openService("5")
                    }
                }
            }
        }
        binding.rlConsultPrice.setOnClickListener {
            // Removes the currency suffix added in the observer, so the dialog gets only the
            // number.
            var price = binding.tvPrice.getTrimmedText().replace(getString(R.string.yuan), "")
            SetPriceDialogView(
                this@ClinicSettingActivity,
                price,
                2.0,
                {
                    when (viewModel.isOpenedService) {
                        true -> viewModel.updateServiceCost(it)
                        false -> viewModel.openService(it)
                    }
                }
            ).toDialog().show()
        }
    }

    override fun initData() {
        viewModel.getKaiYaoStatus()
    }

    override fun initObserver() {
        viewModel.kaiYaoStatus.observe(this) {
            viewModel.serviceId = it["serviceId"] as String?
            binding.llContent.visibility = View.VISIBLE
            // A missing or empty serviceCost is taken to mean the service is not opened.
            if ((it["serviceCost"] as CharSequence?).isNullOrEmpty()) {
                viewModel.isOpenedService = false
                binding.rlConsultPrice.visibility = View.GONE
                setSBChecked(false)
                binding.rlConsultPrice.isClickable = false
            } else {
                viewModel.isOpenedService = true
                binding.rlConsultPrice.visibility = View.VISIBLE
                binding.tvPrice.text = (it["serviceCost"] as String?) + getString(R.string.yuan)
                // Any activeFlag other than "1" leaves the switch off and the price row
                // unclickable.
                if ("1" == it["activeFlag"]) {
                    setSBChecked(true)
                } else {
                    setSBChecked(false)
                    binding.rlConsultPrice.isClickable = false
                }
            }
        }
        // The same boolean drives the switch and whether the price can be edited.
        viewModel.updateResult.observe(this ){
            setSBChecked(it)
            binding.rlConsultPrice.isClickable = it
        }
    }

    // Sets the switch state without triggering the change listener's requests
    private fun setSBChecked(isChecked: Boolean) {
        requestFlag = false
        binding.sbClinic.setEnableEffect(false)
        binding.sbClinic.isChecked = isChecked
        binding.sbClinic.setEnableEffect(true)
        requestFlag = true
    }
}

/*
 * Shows and edits the on/off state and price of a photo-text service. initData asks the view model
 * for the status, and the ptStatus observer fills the screen and sets isOpenedService and
 * serviceId. Switch changes and price-row taps either send a status update or open the price
 * dialog, which opens the service or changes its cost. setSBChecked is the only path for changing
 * the switch from code, so those changes send no request.
 */
package cn.com.dorlatec.me.view.service.photo

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityPhotoTextSettingBinding
import cn.com.dorlatec.me.view.service.SetPriceDialogView
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.toDialog

class PhotoTextSettingActivity : BaseVMActivity() {

    /**
     * The first access inflates the layout and sets it as content; the lifecycle owner lets bound
     * LiveData refresh the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPhotoTextSettingBinding>(this, R.layout.activity_photo_text_setting)
            .apply { lifecycleOwner = this@PhotoTextSettingActivity }
    }

    private val viewModel by viewModels<PhotoTextSettingViewModel>()

    // Cleared while the switch is changed from code so the listener does not send a request
    var requestFlag = true

    override fun initView() {
        // If the service was never opened, either direction of the switch opens an empty price
        // dialog instead of sending "1" or "0".
        binding.sbPhotoText.setOnCheckedChangeListener { _, isChecked ->
            if (requestFlag) {
                if (viewModel.isOpenedService) {
                    if (isChecked) viewModel.updateServiceStatus("1")
                    else viewModel.updateServiceStatus("0")
                } else showSetPriceDialog("")
            }
        }

        binding.rlConsultPrice.setOnClickListener {
            // The price text is the amount plus the yuan string, so "30" plus that suffix becomes
            // "30" in the dialog.
            showSetPriceDialog(
                binding.tvPrice.getTrimmedText().replace(getString(R.string.yuan), "")
            )
        }
    }

    private fun showSetPriceDialog(oldPrice: String) {
        SetPriceDialogView(this@PhotoTextSettingActivity, oldPrice, -1.0, {
            if (viewModel.isOpenedService) {
                viewModel.updateServiceCost(it)
            } else {
                viewModel.openService(it)
            }
        }, {
            // Cancelling turns the switch back off.
            setSBChecked(false)
        }).toDialog().show()
    }

    override fun initData() {
        viewModel.getPhotoTextStatus()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.ptStatus.observe(this) {
            viewModel.serviceId = it["serviceId"] as String?
            binding.llContent.visibility = View.VISIBLE
            // A missing or empty cost means the service is not opened, so the price row is hidden
            // and the switch is off.
            if (it["serviceCost"].isNullOrEmpty()) {
                viewModel.isOpenedService = false
                binding.rlConsultPrice.visibility = View.GONE
                setSBChecked(false)
                binding.rlConsultPrice.isClickable = false
                binding.tvTip.visibility = View.GONE
            } else {
                viewModel.isOpenedService = true
                binding.rlConsultPrice.visibility = View.VISIBLE
                binding.tvPrice.text = it["serviceCost"] + getString(R.string.yuan)
                if ("1" == it["activeFlag"]) {
                    setSBChecked(true)
                    binding.tvTip.visibility = View.VISIBLE
                } else {
                    setSBChecked(false)
                    binding.rlConsultPrice.isClickable = false
                }
            }
        }
        // True turns the switch on, makes the price row clickable and shows the tip.
        viewModel.updateResult.observe(this) {
            setSBChecked(it)
            binding.rlConsultPrice.isClickable = it
            binding.tvTip.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setSBChecked(isChecked: Boolean) {
        // The listener runs during the isChecked assignment, so the flag must be false until after
        // it.
        requestFlag = false
        binding.sbPhotoText.setEnableEffect(false)
        binding.sbPhotoText.isChecked = isChecked
        binding.sbPhotoText.setEnableEffect(true)
        requestFlag = true
    }
}

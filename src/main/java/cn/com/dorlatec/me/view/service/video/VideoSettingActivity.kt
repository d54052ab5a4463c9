/*
 * Shows and edits a doctor's video consultation service: whether it is opened, active, its price
 * and a link to scheduling. initData asks the view model for the service status and the record
 * info, and the observers then update the view and the view model's isOpenedService and serviceId.
 * User actions on the switch and the price dialog call the view model's update methods. The view
 * model's results move the switch back through setSBChecked, which stops the listener from firing
 * again.
 */
package cn.com.dorlatec.me.view.service.video

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityVideoSettingBinding
import cn.com.dorlatec.me.view.service.SetPriceDialogView
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.toDialog
import org.jetbrains.anko.startActivity

class VideoSettingActivity : BaseVMActivity() {
    /**
     * Lazy, so the layout is inflated and set as the content view the first time binding is read,
     * which is in initView.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityVideoSettingBinding>(
            this,
            R.layout.activity_video_setting
        ).apply {
            lifecycleOwner = this@VideoSettingActivity
        }
    }

    private val viewModel by viewModels<VideoSettingViewModel>()

    /**
     * setSBChecked clears this while it sets isChecked, so only user toggles reach the view model.
     */
    var requestFlag = true//用于拦截setChecked时触发的监听

    override fun initView() {
        binding.tvServiceInstructions.text = "《${getString(R.string.service_instructions)}》"

        //是否开通视频服务
        binding.sbVideo.setOnCheckedChangeListener { _, isChecked ->
            if (requestFlag) {
                // An opened service only toggles its active flag and resends the current price; an
                // unopened one must first get a price from the dialog.
                if (viewModel.isOpenedService) {//用于判断是否修改服务状态还是开通服务
                    // tvPrice shows the cost with the yuan suffix added in the status observer, so
                    // it is stripped here, for example "50元" becomes "50".
                    val service_cost = binding.tvPrice.getTrimmedText().replace(getString(R.string.yuan),"")
                    if (isChecked) {
                        viewModel.updateServiceStatus("1", service_cost)
                    } else {
                        viewModel.updateServiceStatus("0", service_cost)
                    }
                } else {
                    // If the dialog is cancelled, its cancel callback sets the switch back to
                    // unchecked.
                    showSetPriceDialog("")
                }
            }
        }

        //设置咨询价格
        binding.rlConsultPrice.setOnClickListener {
            val price = binding.tvPrice.getTrimmedText().replace(getString(R.string.yuan),"")
            showSetPriceDialog(price)
        }

        //服务须知
        binding.tvServiceInstructions.setOnClickListener {
            VideoNoticeDialogView(this).toDialog().show()
        }

        //排班
        binding.rlScheduling.onDebouncedClick {
            startActivity<VideoSchedulingActivity>("serviceId" to viewModel.serviceId)
        }

    }

    override fun initData() {
        viewModel.loadVideoStatus()
        viewModel.getVideoDoctorRecordInfo()
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.videoStatus.observe(this) {
            //区分服务的开通 在开通状态下可以设置或修改咨询价格
            binding.llContent.visibility = View.VISIBLE
            binding.tvServiceInstructions.visibility = View.VISIBLE
            // Both rows start non-clickable and become clickable only when the service is opened
            // and active_flag is "1".
            binding.rlConsultPrice.isClickable = false
            binding.rlScheduling.isClickable = false
            // A non-null, non-empty id means the service is opened; a null map or a missing id
            // counts as not opened.
            if (it?.get("id") != null && it["id"]!!.isNotEmpty()) {
                //已开通
                viewModel.isOpenedService = true
                viewModel.serviceId = it["id"].toString()

                binding.rlConsultPrice.visibility = View.VISIBLE
                binding.rlScheduling.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.tvPrice.text = it["service_cost"] + getString(R.string.yuan)
                if ("1" == it["active_flag"]) {
                    setSBChecked(true)
                    binding.rlConsultPrice.isClickable = true
                    binding.rlScheduling.isClickable = true
                } else {
                    setSBChecked(false)
                    binding.rlConsultPrice.isClickable = false
                    binding.rlScheduling.isClickable = false
                }

            } else {
                //未开通
                viewModel.isOpenedService = false

                binding.rlConsultPrice.visibility = View.GONE
                binding.rlScheduling.visibility = View.GONE
                binding.line.visibility = View.GONE
                setSBChecked(false)
            }
        }

        // Sets the switch to the state the view model reports after an update, without calling the
        // listener again.
        viewModel.updateResult.observe(this) {
            setSBChecked(it)
        }


        viewModel.recordInfo.observe(this) {
            if ("1" == it.ishaveDoctorRecord) {
                binding.tvSchedulingInfo.text = getString(
                    R.string.view_scheduling_information
                )
            } else {
                binding.tvSchedulingInfo.text = getString(
                    R.string.no_scheduling_information_has_been_set_yet
                )
            }
        }
    }

    private fun showSetPriceDialog(oldPrice: String) {
        SetPriceDialogView(this, oldPrice, -1.0, {
            // The confirm callback only changes the price for an opened service; otherwise it
            // opens the service as active ("1") with the entered price.
            if (viewModel.isOpenedService) {
                viewModel.updateServiceCost(it)
            } else {
                viewModel.updateServiceStatus("1", it)
            }
        }) {
            setSBChecked(false)
        }.toDialog {
            // The dialog cannot be closed with Back or by tapping outside it, only through its own
            // controls.
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
        }.show()
    }

    private fun setSBChecked(isChecked: Boolean) {
        // The flag is cleared before isChecked changes and set again afterwards, so the listener
        // skips this change.
        requestFlag = false
        binding.sbVideo.setEnableEffect(false)
        binding.sbVideo.isChecked = isChecked//根据接口状态更改显示开通状态
        binding.sbVideo.setEnableEffect(true)
        requestFlag = true
    }
}

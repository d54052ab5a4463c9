/*
 * Lists a user's phone services and lets them turn the service on or off, add, edit and delete
 * entries, sending every change through TelephoneSettingViewModel. Server results come back
 * through two LiveData observers that set the switch, and requestFlag keeps those programmatic
 * changes from firing new open or close requests.
 */
package cn.com.dorlatec.me.view.service.tele

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityTelephoneSettingBinding
import cn.com.dorlatec.me.entity.PhoneService
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.confirmDialog
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.widget.RecyclerViewDivider

/**
 * Description: 电话设置
 *
 */
class TelephoneSettingActivity : BaseVMActivity() {

    /**
     * Created on first access, which also sets the activity's content view; the lifecycle owner
     * lets the layout's bindings observe LiveData.
     */
    private val binding: ActivityTelephoneSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityTelephoneSettingBinding>(this, R.layout.activity_telephone_setting).apply {
            lifecycleOwner = this@TelephoneSettingActivity
        }
    }

    private val viewModel: TelephoneSettingViewModel by viewModels()
    private val adapter: TelephoneSettingAdapter by lazy {
        TelephoneSettingAdapter()
    }

    /**
     * Read by the switch listener: true means a check change came from the user and must be sent
     * to the server.
     */
    var requestFlag = true

    override fun initView() {
        binding.sbTelephone.setOnCheckedChangeListener { _, isChecked ->
            if (requestFlag) {
                if (isChecked) {
                    // 开启
                    viewModel.openOrCloseTelephoneService("1")
                } else {
                    // 关闭
                    viewModel.openOrCloseTelephoneService("2")
                }
            }
        }

        binding.tvAdd.setOnClickListener {
            if (binding.sbTelephone.isChecked) {
                showTelephoneSettingDialog(null)
            } else {
                toastShort(R.string.open_telephone_consultation)
            }
        }

        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider(1)
        )
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            showTelephoneSettingDialog(adapter.getItem(position))
        }

        // Registering the delete icon is needed for the child click listener below to receive its
        // taps.
        adapter.addChildClickViewIds(R.id.iv_delete)

        adapter.setOnItemChildClickListener { _, _, position ->
            showDeleteDialog(adapter.getItem(position))
        }

    }

    private fun showDeleteDialog(service: PhoneService) {
        confirmDialog(
            getString(R.string.telephone_delete),
            getString(R.string.sure_delete_telephone_cousultative),
            {
                viewModel.deleteTelephoneService(service.id)

            }
        ).show()
    }

    private fun showTelephoneSettingDialog(service: PhoneService?) {
        // A null service opens an empty dialog and passes a null id to
        // saveOrUpdateTelephoneService.
        TelephoneDialogView(this, service) { callTime, fee, desc, isOnlySF ->
            viewModel.saveOrUpdateTelephoneService(service?.id, callTime, fee, desc, isOnlySF)
        }
            .toDialog().show()
    }

    override fun initData() {
        viewModel.loadTelephoneService()
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.telephoneService.observe(this) {
            binding.llContent.visibility = View.VISIBLE
            // Only the first entry's active_flag decides the state. If the switch is on,
            // unchecking it here runs the listener with requestFlag true and so sends a close
            // request; if it is already off, it is set silently. The list keeps its previous items
            // in this branch.
            if (it.phoneService.isNullOrEmpty() || it.phoneService[0].active_flag != "1") {
                if (binding.sbTelephone.isChecked) {
                    binding.sbTelephone.isChecked = false
                } else {
                    setSBChecked(false)
                }
            } else {
                setSBChecked(true)
                adapter.setNewInstance(it.phoneService.toMutableList())
            }
        }

        viewModel.updateResult.observe(this) {
            setSBChecked(it)
            binding.recyclerView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears requestFlag and the switch effect while the state is set, so a server-driven change
     * sends no new request; both are restored afterwards.
     */
    private fun setSBChecked(isChecked: Boolean) {
        requestFlag = false
        binding.sbTelephone.setEnableEffect(false)
        binding.sbTelephone.isChecked = isChecked
        binding.sbTelephone.setEnableEffect(true)
        requestFlag = true
    }
}

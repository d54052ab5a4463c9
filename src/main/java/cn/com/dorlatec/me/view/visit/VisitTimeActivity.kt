/*
 * Screen for managing a visit service: a switch turns the service on or off, a notice can be
 * edited and saved, and the day's schedule entries appear in a three-column grid. `initData` asks
 * for the service status. Its observer sets the switch and content visibility, and only loads the
 * notice and schedule when the service is on. Tapping a grid entry opens `VisitTimeDialogView`,
 * whose save and delete callbacks go to the view model. The new list then reaches the adapter
 * through `doctorScheduleList`.
 */
package cn.com.dorlatec.me.view.visit

import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityVisitTimeBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog

import java.util.Timer
import java.util.TimerTask

class VisitTimeActivity : BaseVMActivity(){

    /**
     * Lazy, so the first access to `binding` is what calls `setContentView` and inflates the
     * layout.
     */
    internal val binding: ActivityVisitTimeBinding by lazy {
        DataBindingUtil.setContentView<ActivityVisitTimeBinding>(
            this,
            R.layout.activity_visit_time
        ).apply {
            // Gives LiveData used in the layout bindings a lifecycle, so the views update as
            // values change.
            lifecycleOwner = this@VisitTimeActivity
        }
    }

    internal val viewModel by viewModels<VisitTimeViewModel>()

    private val adapter = VisitTimeAdapter()

    override fun initView() {
        binding.vm = viewModel
        binding.adapter = adapter
        binding.tvModify.onClickWithoutShake {
            // The edit/save mode is kept only in the button's label: the edit label enters edit
            // mode, and any other label saves and leaves it.
            if(binding.tvModify.text.toString()==getString(R.string.outcall_edit_notice))
            {
                binding.etStopNotice.isFocusableInTouchMode = true
                binding.etStopNotice.isFocusable = true
                binding.etStopNotice.requestFocus()
                binding.etStopNotice.hint = getString(R.string.please_input)
                KeyboardUtils.showSoftInput()
                binding.tvModify.text = getString(R.string.save)
            }else{
                binding.etStopNotice.isFocusableInTouchMode = false
                binding.etStopNotice.isFocusable = false
                binding.etStopNotice.hint = ""
                binding.tvModify.text = getString(R.string.outcall_edit_notice)
                viewModel.saveNotice()
                KeyboardUtils.hideSoftInput(this)
            }
        }
        binding.rvVisitTime.layoutManager = GridLayoutManager(this,3)
        // The dialog gets the tapped item and its position, plus one callback for saving and one
        // for deleting.
        adapter.setOnItemClickListener{_, _, i ->
            VisitTimeDialogView(this, adapter.getItem(i),i,{ viewModel.saveDoctorSchedule(it) },{
                viewModel.deleteDoctorSchedule(it)
            }).toDialog().show()

        }

    }

    override fun initData() {
        viewModel.getServiceStatus()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.serviceStatus.observe(this) {
            // Only the exact value "1" counts as on; a missing key or any other value shows the
            // switch off and hides the content.
            if (it["app_status"] == "1"){
                binding.sbVisit.isChecked = true
                binding.scView.visibility = View.VISIBLE
                viewModel.getNotice()
                viewModel.getDoctorSchedule()
            }else{
                binding.sbVisit.isChecked = false
                binding.scView.visibility = View.INVISIBLE
            }
            // The listener is attached after a short delay so that setting isChecked above does not trigger it
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // One-shot: let the timer thread end once this task has run.
                    timer.cancel()
                    // Each status emission schedules another timer, and each one replaces the
                    // previous listener instead of adding another.
                    binding.sbVisit.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked){
                            // Sends the same "1"/"0" values that `app_status` uses.
                            viewModel.openOrCloseService("1")
                            binding.scView.visibility = View.VISIBLE
                        }else{
                            viewModel.openOrCloseService("0")
                            binding.scView.visibility = View.INVISIBLE
                        }
                    }
                }

            }, 133L)
        }
        // After the notice is loaded, the field is put back into read-only mode and the button
        // shows its edit label again.
        viewModel.onGetNotice.observe(this){
            binding.etStopNotice.isFocusableInTouchMode = false
            binding.etStopNotice.isFocusable = false
            binding.etStopNotice.hint = ""
            binding.tvModify.text = getString(R.string.outcall_edit_notice)
            KeyboardUtils.hideSoftInput(this)
        }
        viewModel.doctorScheduleList.observe(this){
            // Replaces the adapter's whole list instead of merging into it.
            adapter.setNewInstance(it)
        }
    }
}

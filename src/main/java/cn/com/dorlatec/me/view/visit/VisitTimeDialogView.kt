/*
 * Shows a centered popup for editing one doctor schedule slot, prefilled from the given
 * DoctorSchedule. The grid position fixes the day and time period. The outpatient type row opens a
 * second popup anchored under it. Confirm passes a newly built DoctorSchedule to onOkClick, the
 * delete icon passes the existing scheduleId to onDeleteClick, and both then dismiss. Views are
 * bound in onCreate, so binding is usable only after the popup has been created.
 */
package cn.com.dorlatec.me.view.visit

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogVisitTimeBinding
import cn.com.dorlatec.me.entity.DoctorSchedule
import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class VisitTimeDialogView(
    context: Context, private val ds: DoctorSchedule, private val position: Int,
    private val onOkClick: (DoctorSchedule) -> Unit, private val onDeleteClick: (String) -> Unit
) : CenterPopupView(context) {

    lateinit var binding: DialogVisitTimeBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_visit_time

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        binding = DataBindingUtil.bind(popupImplView)!!
        // Delete is offered only for a slot that already has a scheduleId, so a new slot shows no
        // delete icon.
        if (ds.scheduleId.isNullOrEmpty())
            binding.ivDelete.visibility = View.GONE
        else
            binding.ivDelete.visibility = View.VISIBLE

        binding.tvOutpatientType.text =
            if (ds.resourceName == null) context.getString(R.string.general_outpatient) else ds.resourceName
        binding.etPlace.setText(ds.resourceAddr)
        // A null or zero quota leaves the field empty, and an empty field is read back as 0 on
        // confirm.
        if (ds.quota != null && ds.quota != 0)
            binding.etPerson.setText(ds.quota.toString())
        binding.etRemark.setText(ds.remark)

        binding.llOutpatientType.setOnClickListener {
            val activity = context as Activity
            // While the soft keyboard is showing, a tap only hides it, and the type popup opens on
            // the next tap.
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(it)
            } else {
                OutpatientDialogView(context, (position + 1) % 3 == 0, {
                    binding.tvOutpatientType.text = it
                }).toDialog {
                    atView(binding.llOutpatientType)
                    hasShadowBg(false)
                    popupAnimation(PopupAnimation.NoAnimation)
                    isCenterHorizontal(true)
                    isRequestFocus(false)
                }.show()
            }
        }

        binding.ok onClickWithoutShake {
            // A fresh object is built rather than changing ds, and it copies only scheduleId from
            // it.
            onOkClick(DoctorSchedule().apply {
                scheduleId = ds.scheduleId
                doctorId = local.doctorId
                quota =
                        (if (binding.etPerson.trimmedText.isEmpty())
                            "0"
                        else
                            binding.etPerson.trimmedText).toInt()

                resourceName = binding.tvOutpatientType.trimmedText
                resourceAddr = binding.etPlace.trimmedText
                // position 按天排列，每天依次为 A、B、C 三个时段
                dayOfWeek = ((position / 3) + 1).toString()
                timePeriod =
                        if ((position + 1) % 3 == 1) {
                            "A"
                        } else if ((position + 1) % 3 == 2) {
                            "B"
                        } else {
                            "C"
                        }
                remark = binding.etRemark.trimmedText
            })
            dismiss()
        }
        binding.ivDelete onClickWithoutShake {
            onDeleteClick(ds.scheduleId)
            dismiss()
        }
    }

    /**
     * 指定自定义Popup的最大宽度
     */
    override fun getMaxWidth(): Int {
        return 0
    }
}

/*
 * Shows a centered popup that lists doctor and nurse entries, lets the user check one, and passes
 * the checked entry to the callback on OK. As the user types, the list is filtered by name. The
 * checked flag is stored on the shared DoctorNurse objects, so a choice survives changes to the
 * filter. onCreate wires the binding, buttons, search watcher and list adapter, and changeState
 * switches between the empty view and the list after each update.
 */
package com.fenrivan.followup.view.workbench

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.DialogItemStaTitleBinding
import com.fenrivan.followup.databinding.DialogStaDoctorNurseBinding
import com.fenrivan.followup.entity.statistics.DoctorNurse
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 医生护士选择弹窗，支持按姓名搜索
 */
class StaDoctorNurseDialogView(context: Context,
                               private val doctorNurseList: List<DoctorNurse>,
                               private val callback: Callback<DoctorNurse>) : CenterPopupView(context) {

    lateinit var binding: DialogStaDoctorNurseBinding
    private var selectedPosition = -1

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.tvOk.onClickWithoutShake {
            // With nothing checked, OK returns early and the dialog stays open. Otherwise the
            // first checked entry in the full list is passed on, even if the current filter hides
            // it.
            val entry = doctorNurseList.firstOrNull { model -> model.isChecked }?:return@onClickWithoutShake
            callback.onCallback(entry)
            dismiss()
        }
        binding.tvCancel.onClickWithoutShake {
            dismiss()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val searchList = ArrayList<DoctorNurse>()
                doctorNurseList.forEach { model ->
                    if (model.dname.contains(text.toString())) {
                        searchList.add(model)
                    }
                }
                binding.recyclerView.bindingAdapter.models = searchList
                changeState(searchList)
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Without an item animator, the full refresh on each click redraws rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<DoctorNurse>(R.layout.dialog_item_sta_title)
            onBind {
                val itemBinding = getBinding<DialogItemStaTitleBinding>()
                itemBinding.tvText.text = getModel<DoctorNurse>().dname
                itemBinding.cbCheck.isChecked = getModel<DoctorNurse>().isChecked
            }
            onClick(R.id.item_view) {
                val model = getModel<DoctorNurse>()
                // Flags are cleared across the whole list, not only the visible rows, so at most
                // one entry stays checked.
                doctorNurseList.forEach {
                    it.isChecked = false
                }
                model.isChecked = true
                selectedPosition = modelPosition
                // Every row is refreshed so the previously checked box is redrawn unchecked.
                notifyDataSetChanged()
            }
        }.models = doctorNurseList
        changeState(doctorNurseList as ArrayList<DoctorNurse>)
    }

    private fun changeState(list: ArrayList<DoctorNurse>) {
        // The empty view appears when no name matches the search.
        if (list.isEmpty()) binding.state.showEmpty() else binding.state.showContent()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun getMaxWidth(): Int {
        // For example, a 1080-pixel-wide screen gives 972.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sta_doctor_nurse
    }
}

/*
 * Shows a centered popup that lists forms, lets the user pick exactly one, and narrows the list
 * with a search box. Tapping a row clears the checked flag on every form in the full list and sets
 * it on the tapped one. Searching swaps the adapter's models for a filtered list of the same
 * objects, so a choice survives filtering. Confirming hands the first checked form to the callback
 * and closes the popup.
 */
package com.fenrivan.followup.view.workbench

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.DialogItemStaTitleBinding
import com.fenrivan.followup.databinding.DialogStaDoctorNurseBinding
import com.fenrivan.followup.entity.BottomForm
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 表单选择弹窗
 */
class StaConditionFormDialogView(
    context: Context,
    private val formList: List<BottomForm>,
    private val callback: Callback<BottomForm?>
) : CenterPopupView(context) {
    private var selectedPosition = -1
    override fun onCreate() {
        super.onCreate()
        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        popupContentView.setBackgroundColor(0)
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.tvTitle.text = "选择表单"
        binding.etSearch.setHint("请输入表单名称进行搜索")
        val tvOk = binding.tvOk
        // Checks the full list, not the filtered one, so a selection hidden by the current search
        // still counts; with nothing checked, the popup stays open and the callback is not called.
        tvOk.onClickWithoutShake {
            val formBeanList: MutableList<BottomForm> =
                ArrayList()
            for (formBean in formList) {
                if (formBean.isChecked) {
                    formBeanList.add(formBean)
                }
            }
            if (formBeanList.size > 0) {
                callback.onCallback(formBeanList[0])
                dismiss()
            }
        }
        val tvCancel = binding.tvCancel
        tvCancel.onClickWithoutShake {
            dismiss()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // The match is a case-sensitive substring test: "ab" keeps "xaby" but not "AB", and
            // empty text keeps every form.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val students: MutableList<BottomForm> =
                    ArrayList()
                for (model in formList) {
                    if (model.formName.contains(s.toString())) {
                        students.add(model)
                    }
                }
                binding.recyclerView.bindingAdapter.models = students
                changeState(students as ArrayList<BottomForm>)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Without an item animator, the full refreshes from notifyDataSetChanged redraw without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<BottomForm> { R.layout.dialog_item_sta_title }
            onBind {
                val bind = getBinding<DialogItemStaTitleBinding>()
                bind.tvText.text = getModel<BottomForm>().formName
                bind.cbCheck.isChecked = getModel<BottomForm>().isChecked
            }
            // Clearing every flag before setting one keeps at most one form checked, and the full
            // refresh redraws every checkbox.
            onClick(R.id.item_view) {
                val model = getModel<BottomForm>()
                for (formBean in formList) {
                    formBean.isChecked = false
                }
                model.isChecked = true
                selectedPosition = modelPosition
                notifyDataSetChanged()
            }
        }.models = formList
        // Sets the empty or content state for the initial, unfiltered list.
        changeState(formList as ArrayList<BottomForm>)
    }

    private fun changeState(students: ArrayList<BottomForm>) {
        if (students.isEmpty()) {
            binding.state.showEmpty()
        } else {
            binding.state.showContent()
        }
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun getMaxWidth(): Int {
        // For example, a 1080 px wide screen gives a maximum width of 972 px.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sta_doctor_nurse
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogStaDoctorNurseBinding
}

/*
 * Shows a centered popup where the user picks one CompletionTopic from topicList. The topics are
 * listed with checkboxes, and a search box filters them by name. The OK button passes the checked
 * topic to the callback. The selection lives in the isChecked flag of the shared topic objects, so
 * a choice survives filtering. Clicking a row clears every flag before it sets one. A state view
 * switches between an empty placeholder and the list as the shown list changes.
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
import com.fenrivan.followup.entity.statistics.CompletionTopic
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 专题选择弹窗
 */
class StaConditionTopicDialogView(
    context: Context,
    val topicList: List<CompletionTopic>,
    private val callback: Callback<CompletionTopic>
) : CenterPopupView(context) {

    lateinit var binding: DialogStaDoctorNurseBinding
    var selectedPosition = -1

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // popupImplView is inflated from getImplLayoutId before onCreate runs, so binding must be
        // assigned here before any listener below touches it.
        binding = DataBindingUtil.bind(popupImplView)!!

        binding.tvTitle.text = "选择专题"
        binding.etSearch.hint = "请输入专题名称进行搜索"
        // If no topic is checked, OK does nothing and the dialog stays open.
        binding.tvOk.onClickWithoutShake {
            val firstOrNull = topicList.firstOrNull {
                it.isChecked
            } ?: return@onClickWithoutShake
            callback.onCallback(firstOrNull)
            dismiss()
        }
        binding.tvCancel.onClickWithoutShake {
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val list = ArrayList<CompletionTopic>()
                topicList.forEach {
                    // Matching is a case-sensitive substring test, so "ab" matches "cab" but "Ab"
                    // does not; empty text matches every topic and restores the full list.
                    if (it.topicName.contains(s.toString())) {
                        list.add(it)
                    }
                }
                // The filtered list holds the same topic objects, so checked flags carry over
                // between searches.
                binding.recyclerView.bindingAdapter.models = list
                changeState(list)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<CompletionTopic>(R.layout.dialog_item_sta_title)
            onBind {
                val vb = getBinding<DialogItemStaTitleBinding>()
                vb.tvText.text = getModel<CompletionTopic>().topicName
                vb.cbCheck.isChecked = getModel<CompletionTopic>().isChecked
            }
            onClick(R.id.item_view) {
                val model = getModel<CompletionTopic>()
                // Flags are cleared across the whole topicList, not only the visible rows, which
                // keeps at most one topic checked.
                topicList.forEach {
                    it.isChecked = false
                }
                model.isChecked = true
                selectedPosition = modelPosition
                notifyDataSetChanged()
            }
        }.models = topicList

        // This cast requires topicList to be an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        changeState(topicList as ArrayList<CompletionTopic>)
    }

    private fun changeState(list: ArrayList<CompletionTopic>) {
        if (list.isEmpty()) {
            binding.state.showEmpty()
        } else {
            binding.state.showContent()
        }
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 90% of screen width, for example 972 px on a 1080 px screen.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sta_doctor_nurse
    }

}

/*
 * Shows a centered popup that lists StaChargeForm entries with checkboxes, a search box and a
 * check-all box, and reports the checked chargeName values through callback when confirmed. The
 * list always holds the same staCharge objects, and search only changes which of them are shown.
 * Checked flags therefore live on the shared objects, survive filtering, and are read from the
 * full list on confirm. isNurse only swaps the title, search hint and empty layout.
 */
package com.fenrivan.followup.view.workbench

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.DialogItemStaTitleBinding
import com.fenrivan.followup.databinding.DialogStaChargeBinding
import com.fenrivan.followup.entity.StaChargeForm
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * desc    职务配置 弹窗
 */
class StaChargeDialogView(context: Context, private val staCharge: List<StaChargeForm>, private val callback: Callback<String>, private val isNurse: Boolean = false) : CenterPopupView(context) {
    lateinit var binding: DialogStaChargeBinding

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // popupImplView is inflated from getImplLayoutId, so this binding matches
        // dialog_sta_charge.
        binding = DataBindingUtil.bind<DialogStaChargeBinding>(popupImplView)!!

        if (isNurse) {
            binding.tvTitle.text = "选择主管护士"
            binding.etSearch.hint = "请输入护士姓名进行搜索"
            binding.state.setEmptyLayout(R.layout.empty_search_nurse)
        }

        binding.tvOk.onClickWithoutShake{
            val result = arrayListOf<String>()
            staCharge.forEach {
                if (it.isChecked) {
                    result.add(it.chargeName)
                }
            }

            // With nothing checked, confirm does nothing and the popup stays open.
            if (result.isEmpty()) return@onClickWithoutShake

            // If every entry is checked, the callback gets "全部" instead of the names. Otherwise it
            // gets the names comma-joined in list order, for example "A,B".
            if (result.size == staCharge.size) {
                callback.onCallback("全部")
            } else {
                callback.onCallback(result.joinToString(","))
            }
            dismiss()
        }

        binding.tvCancel.onClickWithoutShake{ dismiss() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-sensitive substring match; empty text matches every entry and restores the
                // full list.
                val filter = staCharge.filterTo(ArrayList()) { it.chargeName.contains(s.toString()) }
                binding.recyclerView.bindingAdapter.setModels(filter)
                changeState(filter)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The click has already toggled the box, so its new state is applied, but only to the
        // models currently shown. Entries hidden by the search keep their flags.
        binding.cbCheckAll.setOnClickListener {
            LogUtils.e(binding.cbCheckAll.isChecked)
            binding.recyclerView.bindingAdapter.models!!.forEach {
                (it as StaChargeForm).isChecked = binding.cbCheckAll.isChecked
            }
            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }

        // With no item animator, row changes redraw without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<StaChargeForm>(R.layout.dialog_item_sta_title)
            onBind {
                val binding = getBinding<DialogItemStaTitleBinding>()
                binding.tvText.text = getModel<StaChargeForm>().chargeName
                binding.cbCheck.isChecked = getModel<StaChargeForm>().isChecked

                // Recomputing on each bind keeps the check-all box in sync after filtering or
                // toggling.
                refreshCheckAllStatus()
            }

            onClick(R.id.item_view){
                getModel<StaChargeForm>().apply {
                    isChecked = !isChecked
                    //region 多选
                    notifyItemChanged(modelPosition)
                    refreshCheckAllStatus()
                    //endregion
                }
            }

        }.models = staCharge
        // This cast requires staCharge to really be an ArrayList; another List type throws
        // ClassCastException here.
        changeState(staCharge as ArrayList<StaChargeForm>)

    }

    /**
     * For an empty result the empty layout is shown and the check-all row is made INVISIBLE, which
     * keeps its space in the layout.
     */
    private fun changeState(filter: ArrayList<StaChargeForm>) {
        if (filter.isEmpty()) {
            binding.state.showEmpty()
            binding.llCheckAll.visibility = INVISIBLE
        } else {
            binding.state.showContent()
            binding.llCheckAll.visibility = VISIBLE
        }
    }

    /**
     * Becomes true only when every shown model is checked; an empty model list leaves it true.
     */
    private fun refreshCheckAllStatus() {
        var isCheckAll = true
        binding.recyclerView.bindingAdapter.models!!.forEach {
            if (!(it as StaChargeForm).isChecked) isCheckAll = false
        }
        binding.cbCheckAll.isChecked = isCheckAll
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sta_charge

    /**
     * The popup is capped at 90% of screen width, for example 972 px on a 1080 px screen.
     */
    override fun getMaxWidth(): Int = (ScreenUtils.getScreenWidth() * 0.9).toInt()

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }
}

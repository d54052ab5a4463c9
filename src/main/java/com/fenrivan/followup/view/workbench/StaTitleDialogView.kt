/*
 * Shows a centered popup that lists BottomTopic items with checkboxes, a search box that filters
 * them by name and a check-all box, and reports the checked topics to the callback when confirmed.
 * The isChecked flags on the shared bottomTopics objects are the only selection state. Item clicks
 * and check-all write those flags, and confirm reads them. Filtered lists reuse the same objects,
 * so checks survive searching. Everything is wired in onCreate after binding is assigned, which
 * must happen before changeState or refreshCheckAllStatus runs.
 */
package com.fenrivan.followup.view.workbench

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.DialogItemStaTitleBinding
import com.fenrivan.followup.databinding.DialogStaTitleBinding
import com.fenrivan.followup.entity.BottomTopic
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class StaTitleDialogView(context: Context, private val bottomTopics: MutableList<BottomTopic>, private val callback: Callback<String>) : CenterPopupView(context) {

    lateinit var binding: DialogStaTitleBinding

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // popupImplView is the inflated getImplLayoutId layout, and the !! throws if that layout
        // has no data binding.
        binding = DataBindingUtil.bind(popupImplView)!!

        binding.tvOk.onClickWithoutShake {
            val list = arrayListOf<String>()
            val list1 = arrayListOf<String>()
            // The full bottomTopics list is scanned, not the filtered one, so checked topics
            // hidden by the search are still reported.
            bottomTopics.forEach {
                if (it.isChecked) {
                    list.add(it.topicName)
                    list1.add(it.topicId)
                }
            }
            // With nothing checked, the callback is not called and the dialog stays open.
            if (list1.isEmpty()) return@onClickWithoutShake
            // Result format is "names&ids"; selecting every topic is reported as "全部&0000"
            if (list1.size == bottomTopics.size) {
                callback.onCallback("全部&0000")
            } else {
                // Topics A (id 1) and C (id 3) checked out of three gives "A,C&1,3".
                callback.onCallback(list.joinToString(",") + "&" + list1.joinToString(","))
            }

            dismiss()
        }
        binding.tvCancel.onClickWithoutShake {
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val list = arrayListOf<BottomTopic>()
                bottomTopics.forEach {
                    // This is a case-sensitive substring match, so empty text matches every topic
                    // and restores the full list.
                    if (it.topicName.contains("$s")) list.add(it)
                }
                binding.recyclerView.bindingAdapter.models = list
                changeState(list)
            }
        })
        binding.cbCheckAll.setOnClickListener {
            LogUtils.e(binding.cbCheckAll.isChecked)
            // Only the models currently shown are changed; topics hidden by the search keep their
            // flags.
            for (o in binding.recyclerView.bindingAdapter.models!!) {
                (o as BottomTopic).isChecked = binding.cbCheckAll.isChecked
            }
            // Every row is rebound, and each onBind runs refreshCheckAllStatus again.
            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }
        // With no item animator, the notifyItemChanged calls below redraw rows without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<BottomTopic>(R.layout.dialog_item_sta_title)
            onBind {
                val binding = getBinding<DialogItemStaTitleBinding>()
                binding.tvText.text = getModel<BottomTopic>().topicName
                binding.cbCheck.isChecked = getModel<BottomTopic>().isChecked
                // Re-running this after each bind keeps the check-all box in step with the rows
                // shown.
                refreshCheckAllStatus()
            }
            onClick(R.id.item_view) {
                getModel<BottomTopic>().isChecked = !getModel<BottomTopic>().isChecked
                notifyItemChanged(modelPosition)
                refreshCheckAllStatus()
            }
        }.models = bottomTopics
        // The cast throws ClassCastException unless the caller passed an ArrayList.
        changeState(bottomTopics as ArrayList<BottomTopic>)
    }

    private fun changeState(list: ArrayList<BottomTopic>) {
        if (list.isEmpty()) {
            binding.state.showEmpty()
            binding.llCheckAll.visibility = View.INVISIBLE
        } else {
            binding.state.showContent()
            binding.llCheckAll.visibility = View.VISIBLE
        }
    }

    /**
     * The box ends up checked only when every shown model is checked, and an empty model list also
     * yields checked.
     */
    fun refreshCheckAllStatus() {
        var isAll = true
        for (o in binding.recyclerView.bindingAdapter.models!!) {
            if (!(o as BottomTopic).isChecked) isAll = false
        }
        binding.cbCheckAll.isChecked = isAll
    }

    override fun getMaxWidth(): Int {
        // A 1080 px wide screen gives 972.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun getImplLayoutId() = R.layout.dialog_sta_title

}

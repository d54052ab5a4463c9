/*
 * Shows a centered popup listing forms with checkboxes, a search box that filters them by name,
 * and a check-all box, then reports the chosen forms to the callback on confirm. The recycler
 * adapter's models are the shared state: search swaps in a sublist of the same BottomForm objects,
 * so check marks survive filtering because they live on those objects. Check-all sets every
 * visible model, while each bind and row click recomputes it from the visible models. Confirm
 * reads the full bottomForms list rather than only the visible rows.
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
import com.fenrivan.followup.databinding.DialogStaFormBinding
import com.fenrivan.followup.entity.BottomForm
import com.fenrivan.followup.view.Callback
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class StaFormDialogView(
    context: Context,
    private val bottomForms: List<BottomForm>,
    private val callback: Callback<String>,
) : CenterPopupView(context) {

    lateinit var binding: DialogStaFormBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sta_form
    }

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // Must be assigned before the listeners and adapter setup below, since all of them read
        // binding.
        binding = DataBindingUtil.bind(popupImplView)!!

        binding.tvOk.onClickWithoutShake {
            val names = arrayListOf<String>()
            val formIds = arrayListOf<String>()
            bottomForms.forEach {
                if (it.isChecked) {
                    names.add(it.formName)
                    formIds.add(it.formId)
                }
            }
            // With nothing checked the popup stays open and the callback is not called.
            if (formIds.isNullOrEmpty()) return@onClickWithoutShake
            // If all three of three forms are checked, the fixed string below is sent; if two are
            // checked with names A, B and ids 1, 2, the result is "A,B&1,2".
            if (formIds.size == bottomForms.size) {
                callback.onCallback("全部&0000")
            } else {
                callback.onCallback(
                    names.joinToString(",") + "&" + formIds.joinToString(",")
                )
            }
            dismiss()
        }

        binding.tvCancel.onClickWithoutShake {
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val list = arrayListOf<BottomForm>()
                bottomForms.forEach {
                    // An empty query matches every name, so clearing the box restores the whole
                    // list; matching is case-sensitive.
                    if (it.formName.contains(s.toString())) {
                        list.add(it)
                    }
                }

                binding.recyclerView.bindingAdapter.models = list
                // An empty result shows the empty state and hides the check-all row.
                changeState(list)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Runs after the click has toggled the box, so its new state is copied to the currently
        // shown models only.
        binding.cbCheckAll.setOnClickListener {
            LogUtils.e(binding.cbCheckAll.isChecked)
            binding.recyclerView.bindingAdapter.run {
                models!!.forEach {
                    (it as BottomForm).isChecked = binding.cbCheckAll.isChecked
                }
                notifyDataSetChanged()
            }
        }

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup {
            addType<BottomForm>(R.layout.dialog_item_sta_title)
            onBind {
                val itembinding: DialogItemStaTitleBinding = getBinding()
                itembinding.tvText.text = (getModel<BottomForm>()).formName
                itembinding.cbCheck.isChecked = getModel<BottomForm>().isChecked

                // Recomputing on each bind keeps check-all in step when search replaces the
                // models.
                refreshCheckAllStatus()
            }
            R.id.item_view.onClick {
                getModel<BottomForm>().isChecked = !getModel<BottomForm>().isChecked
                // Redraws just this row, whose bind then refreshes check-all as well.
                notifyItemChanged(modelPosition)
                refreshCheckAllStatus()
            }
        }.models = bottomForms

        // Sets the empty or content state for the unfiltered list.
        changeState(bottomForms as ArrayList<BottomForm>)
    }

    private fun changeState(list: ArrayList<BottomForm>) = if (list.isEmpty()) {
        binding.state.showEmpty()
        binding.llCheckAll.visibility = View.INVISIBLE
    } else {
        binding.state.showContent()
        binding.llCheckAll.visibility = View.VISIBLE
    }

    /**
     * Ends true only when every shown model is checked; an empty model list also gives true.
     */
    internal fun refreshCheckAllStatus() {
        var b = true
        binding.recyclerView.bindingAdapter.models!!.forEach {
            if (!(it as BottomForm).isChecked) {
                b = false
            }
        }
        binding.cbCheckAll.isChecked = b
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(
            popupContentView,
            PopupAnimation.ScaleAlphaFromCenter
        )

    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the screen, e.g. 1080 px gives 972 px.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

}

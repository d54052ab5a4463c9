/*
 * Lays out a row of message counters that split the screen width evenly. setNewData sets the
 * per-item width from the list size before passing the list on, and convert applies that width
 * along with each item's name and unread count. With two or three items, setGravity pulls the
 * outer items toward the screen's centre; other counts centre each item in its own slot.
 */
package com.fenrivan.followup.view.workbench

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.WorkbenchConfig

import org.jetbrains.anko.dip

class WorkbenchMsgAdapter : BaseQuickAdapter<WorkbenchConfig, BaseViewHolder>(R.layout.item_workbench_message) {

    // item的宽度，用于设置样式
    private var itemWidth = 0

    override fun setNewData(data: MutableList<WorkbenchConfig>?) {
        if (!data.isNullOrEmpty()) {
            // Integer division, e.g. a 1080 px screen with 3 items gives 360 px each; a null or
            // empty list keeps the previous width.
            itemWidth = ScreenUtils.getScreenWidth() / data.size
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: WorkbenchConfig) {
        helper.itemView.minimumWidth = itemWidth
        val itemView = helper.itemView as LinearLayout
        when (itemCount) {
            // 共2个或3个时动态设置样式
            2, 3 -> setGravity(helper, itemView)
            else -> itemView.gravity = Gravity.CENTER
        }
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_value, item.notReadNum.toString())
    }

    /**
     * 设置对齐方式：第一个居右，最后一个居左，中间的居中
     */
    private fun setGravity(helper: BaseViewHolder, linearLayout: LinearLayout) {
        // The first and last positions are chosen by index; any other position, including a middle
        // one, falls to else.
        val position = helper.adapterPosition
        when (position) {
            0 -> {
                linearLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                // Padding is reset first because a recycled view may still carry 20dp padding from
                // another position.
                linearLayout.setPadding(0, 0, 0, 0)
                if (itemCount == 2) {
                    linearLayout.setPadding(0, 0, mContext.dip(20), 0)
                    // Caps the name to the slot minus 20dp per side, e.g. a 540 px slot at density
                    // 3 gives 540 − 120 = 420 px.
                    helper.getView<TextView>(R.id.tv_name).maxWidth = itemWidth - mContext.dip(20) * 2
                }
            }
            itemCount - 1 -> {
                linearLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                linearLayout.setPadding(0, 0, 0, 0)
                if (itemCount == 2) {
                    linearLayout.setPadding(mContext.dip(20), 0, 0, 0)
                    helper.getView<TextView>(R.id.tv_name).maxWidth = itemWidth - mContext.dip(20) * 2
                }
            }
            else -> {
                linearLayout.gravity = Gravity.CENTER
                linearLayout.setPadding(0, 0, 0, 0)
            }
        }
    }
}

/*
 * Binds a list of selectable conditions, each showing a name and a count, and keeps the selection
 * in each item's isCheck string, where "1" means selected and "0" means not. Tapping a row flips
 * its flag and rebinds the whole list, and every bind also recomputes the external cbCheckAll box.
 * onCheckAllClicked pushes that box's state back onto all items. getCheckedData reads the same
 * flags and returns, for each selected item, doctor_id when it is present and id otherwise, which
 * matches the choice of count shown in convert.
 */
package com.fenrivan.followup.view

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.DossierCondition
import org.jetbrains.anko.dip

class HomeTopicAdapter : BaseQuickAdapter<DossierCondition.Condition,BaseViewHolder>(R
        .layout.item_home_topic){

    /**
     * Select-all box owned by the hosting screen; while it is null, status updates are skipped
     * through the safe calls.
     */
    var cbCheckAll: CheckBox? = null

    override fun convert(helper: BaseViewHolder, item: DossierCondition.Condition) {
        helper.setText(R.id.tv_name,item.name)
        if (item.doctor_id==null || item.doctor_id!!.isEmpty()){
            //无doctor_id时显示real_num
            helper.setText(R.id.tv_num,item.real_num)
        }else{
            //有doctor_id时显示COUNT
            helper.setText(R.id.tv_num,item.COUNT)
        }
        val viewLine = helper.getView<View>(R.id.view_line)
        val cbCheck = helper.getView<View>(R.id.cb_check)
        val lineParams = viewLine.layoutParams as ConstraintLayout.LayoutParams
        val cbParams = cbCheck.layoutParams as ConstraintLayout.LayoutParams

        // Even and odd positions get mirrored margins: even items inset their divider 25dp from
        // the start, and odd items inset it 25dp from the end.
        if (helper.adapterPosition % 2 == 0) {
            //偶数位item的边距
            cbParams.marginEnd = mContext.dip(18)
            lineParams.marginStart = mContext.dip(25)
            lineParams.marginEnd = mContext.dip(0)
        } else {
            //奇数位item的边距
            cbParams.marginEnd = mContext.dip(25)
            lineParams.marginStart = mContext.dip(0)
            lineParams.marginEnd = mContext.dip(25)
        }

        cbCheck.layoutParams = cbParams
        viewLine.layoutParams = lineParams

        //取消最后一行分割线
        if (data.size > 1) {
            if (data.size % 2 == 0) {
                //偶数个item，视图里最后两项不显示分割线
                if (helper.layoutPosition == data.size - 1 || helper.layoutPosition ==
                        data.size - 2) {
                    viewLine.visibility = View.GONE
                } else {
                    viewLine.visibility = View.VISIBLE
                }
            } else {
                //奇数个item，视图里最后一项不显示分割线
                if (helper.layoutPosition == data.size - 1) {
                    viewLine.visibility = View.GONE
                } else {
                    viewLine.visibility = View.VISIBLE
                }
            }
        }

        // Only the exact value "1" shows as checked.
        if (item.isCheck == "1") {
            helper.setChecked(R.id.cb_check,true)
        } else {
            helper.setChecked(R.id.cb_check,false)
        }

        helper.itemView.setOnClickListener {
            // Any value other than "0" flips to "0". notifyDataSetChanged rebinds every row, which
            // also reruns updateCheckAllStatus.
            item.isCheck = if (item.isCheck == "0") { "1" } else { "0" }
            //更新选中列表
            notifyDataSetChanged()
        }

        //更新按钮的选中状态
        updateCheckAllStatus()
    }


    /**
     * 列表数据是否全选状态
     */
    private fun updateCheckAllStatus() {
        // Walks the items in order and stops at the first "0", unchecking cbCheckAll; if no item
        // is "0", the box ends checked. With no data, the box is left untouched.
        val dataSize = data.size
        if (dataSize > 0) {
            for (i in 0 until dataSize) {
                if (data[i].isCheck == "0") {
                    cbCheckAll?.isChecked = false
                    return
                } else {
                    cbCheckAll?.isChecked = true
                }
            }
        }
    }

    /**
     * 全选按钮的点击事件及选中列表数据的联动
     */
    fun onCheckAllClicked(isChecked: Boolean) {
        // Overwrites every item's flag; the rebinding that follows makes each convert call set
        // cbCheckAll again from the new flags.
        val dataSize = data.size
        if (dataSize > 0) {
            for (i in 0 until dataSize) {
                data[i].isCheck = if (isChecked) { "1" } else { "0" }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 得到列表中所有选中的项
     */
    fun getCheckedData(): List<String> {
        val checkedList = ArrayList<String>()
        data.forEach {
            //表示选中的条件
            if (it.isCheck == "1") {
                // An item counts as having a doctor_id only when it is non-null and non-empty, the
                // same test convert uses to show COUNT instead of real_num.
                if (it.doctor_id==null || it.doctor_id!!.isEmpty()){
                    //无doctor_id,获取id添加至list
                    checkedList.add(it.id)
                }else{
                    //有doctor_id,获取doctor_id添加至list
                    checkedList.add(it.doctor_id!!)
                }
            }

        }
        return checkedList
    }
}

/*
 * Binds one row of order details per AdvInfo into item_adv_detail. It copies the start and stop
 * date, time and doctor, plus the department, content, type and unit, into their text views. Rows
 * are striped by adapter position. The department and content views go to
 * ViewUtil.setGravityByLineCount only after their text is in place.
 */
package com.fenrivan.followup.view.dossier

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.util.ViewUtil

class AdvAdapter : BaseQuickAdapter<AdvInfo, BaseViewHolder>(R.layout.item_adv_detail) {
    override fun convert(helper: BaseViewHolder, item: AdvInfo) {
        // Odd positions get the light blue background and even ones get white, so position 0 is
        // white, 1 is blue and 2 is white. Both branches are needed because a recycled view keeps
        // its old colour.
        if (helper.adapterPosition % 2 != 0) {
            helper.itemView.setBackgroundColor(Color.parseColor("#EEF6FF"))
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }
        helper.setText(R.id.tv_start_date, item.startDate)
        helper.setText(R.id.tv_start_time, item.startTime)
        helper.setText(R.id.tv_adv_content, item.advContent)
        helper.setText(R.id.tv_start_doctor, item.startDoctor)
        helper.setText(R.id.tv_start_dept, item.startDept)
        val startDeptDoctor = helper.getView<TextView>(R.id.tv_start_dept)
        val docName = helper.getView<TextView>(R.id.tv_adv_content)
        startDeptDoctor.text = item.startDept
        docName.text = item.advContent
        ViewUtil.setGravityByLineCount(startDeptDoctor)
        ViewUtil.setGravityByLineCount(docName)
        helper.setText(R.id.tv_stop_date, item.stopDate)
        helper.setText(R.id.tv_stop_time, item.stopTime)
        helper.setText(R.id.tv_stop_doctor, item.stopDoctor)
        helper.setText(R.id.tv_adv_type, item.advType)
        helper.setText(R.id.tv_adv_unit, item.advUnit)
    }
}

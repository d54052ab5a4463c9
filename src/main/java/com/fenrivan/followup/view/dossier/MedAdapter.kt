/*
 * Shows each MedInfoWrapper as one row with its date, and lists that row's medicines in a nested
 * NestFullListView. Each bind builds a new nested adapter over item.medInfoList, so the inner rows
 * always match the wrapper being shown.
 */
package com.fenrivan.followup.view.dossier

import android.graphics.Color
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.mcxtzhang.nestlistview.NestFullListView
import com.mcxtzhang.nestlistview.NestFullListViewAdapter
import com.mcxtzhang.nestlistview.NestFullViewHolder

class MedAdapter : BaseQuickAdapter<MedInfoWrapper, BaseViewHolder>(R.layout.item_med_detail) {

    override fun convert(helper: BaseViewHolder, item: MedInfoWrapper) {
        // Outer rows alternate by adapter position: positions 1, 3, 5 are light blue and 0, 2, 4
        // are white.
        if (helper.adapterPosition % 2 != 0) {
            helper.itemView.setBackgroundColor(Color.parseColor("#EEF6FF"))
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }

        helper.setText(R.id.tv_date, item.medDate)
        val fullListView : NestFullListView = helper.getView(R.id.nestFullListView)
        val adapter : NestFullListViewAdapter<MedInfo> = object : NestFullListViewAdapter<MedInfo>(R.layout.item_item_med_detail, item.medInfoList) {
            override fun onBind(position: Int, medInfo: MedInfo, holder: NestFullViewHolder) {
                // Inner rows take their shading from the medicine's own position field, not the
                // nested index, and the parity is reversed: an even position is blue.
                if (medInfo.position % 2 == 0) {
                    holder.convertView.setBackgroundColor(Color.parseColor("#EEF6FF"))
                } else {
                    holder.convertView.setBackgroundColor(Color.WHITE)
                }
                holder.setText(R.id.tv_name, medInfo.medicineName)
                // Amount and unit are joined with no separator, so "10" and "mg" show as "10mg".
                holder.setText(R.id.tv_count, "${medInfo.medicineMount}${medInfo.medicineUnit}")
                holder.setText(R.id.tv_dosage, medInfo.medicineDosage)
                holder.setText(R.id.tv_frequency, medInfo.medicineFreq)
                holder.setText(R.id.tv_usage, medInfo.medicineInst)
                holder.setText(R.id.tv_remark, medInfo.remark)
            }

        }
        fullListView.adapter = adapter
    }
}

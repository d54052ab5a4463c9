/*
 * Binds each TimeSlot to a row showing its start-end range, the total quota followed by "/", and
 * the remaining places. The delete icon is registered as a child click target, so the owning
 * screen handles removal through its child-click listener.
 */
package com.fenrivan.followup.view.video_consultation

import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.TimeSlot

class SchedulingListAdapter : BaseQuickAdapter<TimeSlot, BaseViewHolder>(R.layout.item_scheduling_list) {
    override fun convert(helper: BaseViewHolder, item: TimeSlot) {
        helper.setText(R.id.tv_time_slot, item.start_time + "-" + item.end_time)
                .setText(R.id.tv_count, mContext.getString(R.string.total_quota) + item.limit_unit + "/")
                .setText(R.id.tv_surplus_count, mContext.getString(R.string.surplus) + item.places)
                .addOnClickListener(R.id.iv_delete)
    }
}

/*
 * Binds each TimeSlot to an item_scheduling_list row showing its time range, total quota and
 * remaining places.
 */
package cn.com.dorlatec.me.view.service.video

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.entity.TimeSlot
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SchedulingListAdapter : BaseQuickAdapter<TimeSlot, BaseViewHolder>(R.layout.item_scheduling_list) {
    override fun convert(helper: BaseViewHolder, item: TimeSlot) {
        // For start 09:00 and end 10:00 the range reads "09:00-10:00"; the quota text ends with
        // "/".
        helper.setText(R.id.tv_time_slot, item.start_time + "-" + item.end_time)
            .setText(R.id.tv_count, context.getString(R.string.total_quota) + item.limit_unit+"/")
            .setText(R.id.tv_surplus_count, context.getString(R.string.surplus) + item.places)
    }
}

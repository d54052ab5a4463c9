/*
 * Binds each schedule entry to a grid cell, writing the quota followed by "人" as the cell's person
 * count. The entry is also handed to the layout binding for its other fields.
 */
package cn.com.dorlatec.me.view.visit

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ItemVisitTimeBinding
import cn.com.dorlatec.me.entity.DoctorSchedule

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * @Description:每日添加门次数
 */
class VisitTimeAdapter :
    BaseQuickAdapter<DoctorSchedule, BaseDataBindingHolder<ItemVisitTimeBinding>>(R.layout.item_visit_time) {
    override fun convert(holder: BaseDataBindingHolder<ItemVisitTimeBinding>, item: DoctorSchedule) {
        val binding = holder.dataBinding
        binding?.apply {
            // A null or zero quota leaves the count blank; for example, a quota of 5 shows "5人".
            if (item.quota != null && item.quota != 0){
                tvPerson.text = item.quota.toString() + "人"
            }else{
                tvPerson.text = ""
            }
            this.item = item
            // Applies the bindings right away so a recycled cell does not briefly show the
            // previous entry.
            executePendingBindings()
        }

    }
}

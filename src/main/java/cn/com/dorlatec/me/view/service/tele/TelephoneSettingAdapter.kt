/*
 * Binds each PhoneService to a data-bound list row, hiding the description view when service_desc
 * is null or empty.
 */
package cn.com.dorlatec.me.view.service.tele

import android.view.View
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ItemTelephoneSettingBinding
import cn.com.dorlatec.me.entity.PhoneService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TelephoneSettingAdapter :
    BaseQuickAdapter<PhoneService, BaseDataBindingHolder<ItemTelephoneSettingBinding>>(R.layout.item_telephone_setting) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTelephoneSettingBinding>,
        item: PhoneService
    ) {
        val binding = holder.dataBinding
        binding?.run {
            service = item
            tvServiceDesc.visibility = if (item.service_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            executePendingBindings()
        }
    }
}

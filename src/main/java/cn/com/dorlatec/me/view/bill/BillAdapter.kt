/*
 * Binds each OrderDetailBean to an item_bill row, writing a default name and the age and day
 * suffixes back into the item, and formats the share amount with a sign and the currency text.
 */
package cn.com.dorlatec.me.view.bill

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ItemBillBinding
import cn.com.dorlatec.me.entity.OrderDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class BillAdapter : BaseQuickAdapter<OrderDetailBean, BaseDataBindingHolder<ItemBillBinding>>(R.layout.item_bill) {
    override fun convert(holder: BaseDataBindingHolder<ItemBillBinding>, item: OrderDetailBean) {
        if (item.name.isNullOrEmpty()) {
            item.name = context.getString(R.string.anonymous)
        }

        // Since the suffix is stored in the item, the endsWith check keeps a rebind from adding it
        // twice: name "Li" with age "30" becomes "Li  30" plus year_old text once.
        if (!item.age.isNullOrEmpty()) {
            val ageSuffix = "  ${item.age}${context.getString(R.string.year_old)}"
            if (item.name?.endsWith(ageSuffix) != true) item.name += ageSuffix
        }

        val daySuffix = context.getString(R.string.day)
        if (!item.date.isNullOrEmpty() && item.date?.endsWith(daySuffix) != true) {
            item.date += daySuffix
        }

        // Two decimals; negatives already carry "-", so only positives get "+": 12.5 gives
        // "+12.50", -3 gives "-3.00".
        val cost = String.format("%.2f", item.doctorShareAmount)
        if (item.doctorShareAmount < 0) {
            holder.dataBinding!!.tvCost.text = cost + context.getString(R.string.yuan)
        } else {
            holder.dataBinding!!.tvCost.text = "+${cost}${context.getString(R.string.yuan)}"
        }

        holder.dataBinding?.apply {
            setItem(item)
            // Applies the item now rather than on the next frame.
            executePendingBindings()
        }
    }
}

/*
 * Binds each bank card row. It appends the card's last four digits to the bank description, picks
 * a logo by matching the plain bank name against string resources, and hands the item to the row's
 * data binding. The description is rewritten on the item itself, so convert strips any earlier
 * suffix first; without that, rebinding a recycled row would stack suffixes.
 */
package cn.com.dorlatec.me.view.bank

import android.widget.ImageView

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ItemBankBinding
import cn.com.dorlatec.me.entity.BankData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class BankAdapter : BaseQuickAdapter<BankData, BaseDataBindingHolder<ItemBankBinding>>(R.layout.item_bank) {
    override fun convert(holder: BaseDataBindingHolder<ItemBankBinding>, item: BankData) {
        // For "6222001234567890" this gives " (7890)". A number shorter than four characters makes
        // substring throw, and the whole number is shown instead.
        val last4 = try {
            " (" + item.bankCardNo.substring(item.bankCardNo.length - 4) + ")"
        } catch (e: Exception) {
            " (" + item.bankCardNo + ")"
        }
        // The plain name, without any suffix from an earlier bind, is captured because
        // setBankIcon compares it to the string resources exactly.
        val bankName = item.bank.bankDesc.removeSuffix(" " + last4)
        // Mutates the shared BankData, so anything else reading bankDesc sees the suffixed text.
        item.bank.bankDesc = bankName + " " + last4

        holder.dataBinding?.apply {
            setBankIcon(ivBankPhoto, bankName)
            this.item = item
            // Applies the binding now instead of on the next frame, so a recycled row never shows
            // the previous item.
            executePendingBindings()
        }
    }

    private fun setBankIcon(imageView: ImageView, bankName: String) {
        // Matches only the exact text of the current locale's strings. Any other name, including
        // one with extra spaces, gets the default icon.
        when (bankName) {
            context.getString(R.string.abc) -> imageView.setImageResource(R.drawable.ic_bank_nyyh)
            context.getString(R.string.bcm) -> imageView.setImageResource(R.drawable.ic_bank_jtyh)
            context.getString(R.string.bc) -> imageView.setImageResource(R.drawable.ic_bank_zgyh)
            context.getString(R.string.ccb) -> imageView.setImageResource(R.drawable.ic_bank_jsyh)
            context.getString(R.string.ceb) -> imageView.setImageResource(R.drawable.ic_bank_gdyh)
            context.getString(R.string.cmb) -> imageView.setImageResource(R.drawable.ic_bank_zsyh)
            context.getString(R.string.cmsb) -> imageView.setImageResource(R.drawable.ic_bank_msyh)
            context.getString(R.string.citicb) -> imageView.setImageResource(R.drawable.ic_bank_zxyh)
            context.getString(R.string.zsb) -> imageView.setImageResource(R.drawable.ic_bank_zheshang)
            context.getString(R.string.hfb) -> imageView.setImageResource(R.drawable.ic_bank_hengfeng)
            context.getString(R.string.gfb) -> imageView.setImageResource(R.drawable.ic_bank_guangfa)
            context.getString(R.string.hxb) -> imageView.setImageResource(R.drawable.ic_bank_hxyh)
            context.getString(R.string.icbc) -> imageView.setImageResource(R.drawable.ic_bank_gsyh)
            context.getString(R.string.szb) -> imageView.setImageResource(R.drawable.ic_bank_sfyh)
            context.getString(R.string.spdb) -> imageView.setImageResource(R.drawable.ic_bank_shpdfzyh)
            context.getString(R.string.ib) -> imageView.setImageResource(R.drawable.ic_bank_xxyh)
            context.getString(R.string.pab) -> imageView.setImageResource(R.drawable.ic_bank_payh)
            context.getString(R.string.pb) -> imageView.setImageResource(R.drawable.ic_bank_yz)
            else -> imageView.setImageResource(R.drawable.ic_bank_default)
        }
    }
}

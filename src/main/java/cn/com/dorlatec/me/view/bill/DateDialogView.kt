/*
 * Shows an attached popup listing month labels, with the label equal to currentDate in blue and
 * the others in the primary text color. Tapping a row hands that label to callback and then
 * dismisses the popup.
 */
package cn.com.dorlatec.me.view.bill

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import cn.com.dorlatec.me.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivan.library.common.getColorFromRes
import com.lxj.xpopup.core.AttachPopupView

class DateDialogView(
    context: Context,
    private val dateList: List<String>,
    private val currentDate: String,
    private val callback: (date: String) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_select
    }

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        val adapter = getAdapter()
        // The adapter gets a mutable copy, so the caller's list is not the adapter's backing list.
        adapter.setNewInstance(dateList.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            callback(adapter.getItem(position))
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_date).adapter = adapter
    }

    private fun getAdapter(): BaseQuickAdapter<String, BaseViewHolder> {
        return object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_date_select,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_title, item)
                // Exact string equality decides the highlight, so currentDate must use the same
                // label format as dateList.
                if (currentDate == item) {
                    holder.setTextColor(R.id.tv_title, context.getColorFromRes(R.color.blue))
                } else {
                    holder.setTextColor(R.id.tv_title, context.getColorFromRes(R.color.textPrimary))
                }
            }
        }
    }
}

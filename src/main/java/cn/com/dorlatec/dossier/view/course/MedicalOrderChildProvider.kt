/*
 * Binds one order row of a node-based list, view type 1, showing indexed title, dose line, start
 * and stop dates, status and a bottom divider. The dose line and the stop-date widgets are hidden
 * when their source field is null or empty. Tapping a row opens MedicalOrderDetailActivity with
 * the node as an extra and request code 666.
 */
package cn.com.dorlatec.dossier.view.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import cn.com.dorlatec.base.ext.dp
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MedicalOrderChildProvider: BaseNodeProvider() {
    /**
     * Must differ from the parent provider's type 0 so the two node kinds get their own layouts.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_medical_order_child

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as MedicalOrderChildNode
        // For example ordIndex 2 and itemDesc "Saline" give "(2) Saline".
        helper.setText(R.id.tv_title, "(${node.ordIndex}) ${node.itemDesc}")
        node.doseQty.run {
            // Hidden exactly when the dose is null or empty; the text is also cleared so a
            // recycled holder keeps no old dose.
            helper.setGone(R.id.tv_desc, this == null || this.isEmpty())
            if (this == null || this.isEmpty()) {
                helper.setText(R.id.tv_desc, null)
            } else {
                // For example "10", "mg", "tid", "oral" give "10mg tid oral".
                helper.setText(
                    R.id.tv_desc,
                    "${node.doseQty}${node.doseUom} ${node.frequency} ${node.instruction}"
                )
            }
        }

        node.stopOrderDate.run {
            // The separator line before the stop date is hidden together with the stop date
            // itself.
            helper.setGone(R.id.view_date_line, this == null || this.isEmpty())
            helper.setGone(R.id.tv_stop_date,this == null || this.isEmpty())
        }

        helper.setText(R.id.tv_start_date, node.ordStartDate)
        // Set even when the view is hidden; it only shows when a stop date exists.
        helper.setText(R.id.tv_stop_date, node.stopOrderDate)
        helper.setText(R.id.tv_status, node.orderStatus)

        setBottomLine(helper, node)
    }

    /**
     * 如果是当天的最后一张医嘱，就去掉两边的阴影线
     */
    private fun setBottomLine(helper: BaseViewHolder, node: MedicalOrderChildNode) {
        val viewBottomLine = helper.getView<View>(R.id.view_bottom_line)
        val params = viewBottomLine.layoutParams as LinearLayout.LayoutParams
        // The last order of a day gets a full-width line; others are inset 10dp on each side.
        if(node.isLastOneOnTheDay){
            params.marginStart = 0
            params.marginEnd = 0
        } else {
            params.marginStart = dp(10)
            params.marginEnd = dp(10)
        }
        // Assigning the params back makes the view lay out again with the new margins.
        viewBottomLine.layoutParams = params
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val item = data as MedicalOrderChildNode
        val intent = Intent(context, MedicalOrderDetailActivity::class.java)
        // MedicalOrderDetailActivity reads this key with getParcelableExtra, so the node travels
        // as a Parcelable.
        intent.putExtra("medicalOrder", item)
        (context as Activity).startActivityForResult(intent, 666)

    }
}

/*
 * Binds group rows, view type 0, with a title and an expand or collapse label. A click toggles the
 * group through MedicalOrderNodeAdapter with payload 110; the payload overload of convert then
 * refreshes only the label, while a full bind sets both title and label.
 */
package cn.com.dorlatec.dossier.view.course

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.entity.MedicalOrderParentNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 父节点的 Provider
 */
class MedicalOrderParentProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_medical_order_parent

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as MedicalOrderParentNode
        helper.setText(R.id.tv_title, node.title)
        setArrowSpin(helper,item)
    }

    /**
     * 局部刷新时更新展开/收起文字
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            // Payloads other than the Int 110 are ignored, leaving the label unchanged.
            if (payload is Int && payload == 110) {
                setArrowSpin(helper, item)
            }
        }
    }

    /**
     * 根据展开状态显示展开/收起文字
     */
    @SuppressLint("SetTextI18n")
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode) {
        val node = data as MedicalOrderParentNode
        val view = helper.getView<TextView>(R.id.tv_status)
        // Read after the toggle, so an expanded group shows "－" plus the collapse text and a
        // collapsed one "＋" plus expand.
        if (node.isExpanded) {
            view.text = "－${context.getString(R.string.collapse)}"
        } else {
            view.text = "＋${context.getString(R.string.expand)}"
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node = data as MedicalOrderParentNode
        val mAdapter = this.getAdapter() as MedicalOrderNodeAdapter
        // 110 is the payload that the partial convert looks for.
        mAdapter.expandOrCollapse(position, true, true, 110)
        // This also rebinds every row through the full convert, title and label included.
        mAdapter.notifyDataSetChanged()

    }

}

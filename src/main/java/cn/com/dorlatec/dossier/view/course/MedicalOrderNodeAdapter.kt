/*
 * Shows a tree list of parent and child order nodes, with an optional trailing load-more row.
 * getItemType maps each node's class to a view type, and the registered provider whose
 * itemViewType matches draws that row.
 */
package cn.com.dorlatec.dossier.view.course

import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode
import cn.com.dorlatec.dossier.entity.MedicalOrderParentNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 医嘱列表：按日期分组（父节点），每组下是当天的医嘱（子节点），列表末尾可有一行“加载更多”。
 */
class MedicalOrderNodeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(MedicalOrderParentProvider())
        addNodeProvider(MedicalOrderChildProvider())
        addNodeProvider(LoadMoreProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any node that is neither a parent nor a child falls to LOAD_MORE, so it is drawn by the
        // load-more provider.
        return when (data[position]) {
            is MedicalOrderParentNode -> 0
            is MedicalOrderChildNode -> 1
            else -> LOAD_MORE
        }
    }

    /** The “load more” row; its tv_load_more is the child view the list's owner listens to. */
    private class LoadMoreProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = LOAD_MORE
        override val layoutId: Int
            get() = R.layout.item_medical_order_load_more

        /**
         * Nothing from the node is bound into this row.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
        }
    }

    companion object {
        private const val LOAD_MORE = 2
    }
}

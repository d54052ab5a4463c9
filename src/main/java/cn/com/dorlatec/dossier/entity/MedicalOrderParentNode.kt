/*
 * Expandable group header in the node tree, holding a title and its children and shown expanded
 * from creation.
 */
package cn.com.dorlatec.dossier.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class MedicalOrderParentNode(override var childNode: MutableList<BaseNode>?) : BaseExpandNode() {
    var title: String? = null

    init {
        isExpanded = true
    }
}

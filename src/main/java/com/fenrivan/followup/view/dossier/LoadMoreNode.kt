/*
 * A BaseNode that always stays a leaf, because childNode always returns null.
 */
package com.fenrivan.followup.view.dossier

import com.chad.library.adapter.base.entity.node.BaseNode

class LoadMoreNode : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}

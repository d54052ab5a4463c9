/*
 * Binds each WorkbenchConfig to a horizontal row, setting its name and image and hiding the
 * divider at one position.
 */
package com.fenrivan.followup.view.workbench

import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.WorkbenchConfig

class WorkbenchHorizontalAdapter : BaseQuickAdapter<WorkbenchConfig, BaseViewHolder>(R.layout.item_workbench_function_horizontal) {

    override fun convert(helper: BaseViewHolder, item: WorkbenchConfig) {
        // Only the row at layoutPosition 1 hides its divider; this position counts header rows, so
        // adding headers changes which item loses it.
        helper.setGone(R.id.view_divider, helper.layoutPosition == 1)
        helper.setText(R.id.tv_name, item.name)
        setImageRes(helper, item.code)
    }

}

/*
 * Binds each config to a vertical tile with its name and an icon chosen by its code, optionally
 * with a red dot.
 */
package com.fenrivan.followup.view.workbench

import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.WorkbenchConfig

/**
 * @Desc 竖排样式的adapter，随访
 */
class WorkbenchVerticalAdapter(private val showRedPoint: Boolean = false) :
    BaseQuickAdapter<WorkbenchConfig, BaseViewHolder>(R.layout.item_workbench_function_vertical) {

    override fun convert(helper: BaseViewHolder, item: WorkbenchConfig) {
        helper.setText(R.id.tv_name, item.name)
        setImageRes(helper, item.code)
        // When enabled, the dot is shown only when notReadNum is above zero; otherwise the
        // layout's visibility is left as is.
        if (showRedPoint) {
            helper.setGone(R.id.iv_red_point, item.notReadNum > 0)
        }
    }


}

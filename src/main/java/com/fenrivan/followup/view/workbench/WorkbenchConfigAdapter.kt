/*
 * Binds one workbench setting per row as a name plus a toggle, and writes each flip back into the
 * item's status field.
 */
package com.fenrivan.followup.view.workbench

import android.widget.ToggleButton
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.WorkbenchConfig
import com.fenrivan.library.common.onClick

class WorkbenchConfigAdapter : BaseQuickAdapter<WorkbenchConfig, BaseViewHolder>(R.layout.item_workbench_config) {
  override fun convert(helper: BaseViewHolder, item: WorkbenchConfig) {
    helper.setText(R.id.tv_name, item.name)
    val toggle = helper.getView<ToggleButton>(R.id.tb_config_status)
    // The toggle is checked only when status is exactly "1".
    toggle.isChecked = "1" == item.status
    // The listener sets status to "1" when the toggle is checked and to "0" otherwise, so any
    // other status value becomes "0" or "1" after one click.
    toggle.onClick {
      if (toggle.isChecked) {
        item.status = "1"
      } else {
        item.status = "0"
      }
    }
  }
}

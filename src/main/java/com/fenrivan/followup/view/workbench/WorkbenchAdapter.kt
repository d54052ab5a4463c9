/*
 * Maps a workbench entry code to the icon drawn in a row's R.id.iv_icon view.
 */
package com.fenrivan.followup.view.workbench

import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R

/**
 * Codes are matched as exact, case-sensitive strings; for example "warning" gets
 * ic_workbench_system_alert and "leaveHosStatus" gets ic_workbench_out_hos.
 */
fun setImageRes(helper: BaseViewHolder, code: String) {
  // A code that matches no branch leaves iv_icon untouched, so a recycled row keeps the icon it
  // was last given.
  when (code) {
    "docFormStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_form_fill)
    "surgicalStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_surgical)
    "exceptionStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_abnormal)
    "consultation" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_consultation)
    "reviewStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_review)
    "formAuditStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_form)
    "statisticsStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_join)
    "completionRateStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_rate)
    "appointmentStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_appoint)
    "prescriptionStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_prescription)
    "inHosStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_in_hos)
    "outHosStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_menzhen)
    "dangerStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_critical)
    "contractStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_sign)
    "messageLogStatus" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_log)
    "completeStatus"-> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_completed)
    "warning"-> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_system_alert)
    "incompleteStatus"-> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_incompleted)
    "leaveHosStatus"-> helper.setImageResource(R.id.iv_icon, R.drawable.ic_workbench_out_hos)
  }
}

/*
 * One row of getCriticalList's page, with every field held as a String.
 */
package com.fenrivan.message.entity

/**
 * Values such as age and report_time stay strings, so callers parse them themselves.
 */
data class CriticalReminderItem(
    val age: String,
    val bed_no: String,
    val create_date: String,
    val create_time: String,
    val dept_name: String,
    val doctor_id: String,
    val doctor_name: String,
    val dossier_name: String,
    val hos_id: String,
    val id: String,
    val inp_no: String,
    val project: String,
    val reg_no: String,
    val report_dept_name: String,
    val report_people: String,
    val report_time: String,
    val result_content: String,
    val ris_no: String,
    val sex: String,
    val status: String,
    val sub_dept_name: String,
    val telephone: String
)

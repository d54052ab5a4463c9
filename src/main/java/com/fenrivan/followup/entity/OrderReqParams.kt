/*
 * Bundles eleven order request parameters; every value is a string, and only healingId may be
 * null.
 */
package com.fenrivan.followup.entity

data class OrderReqParams(
        val doctorId: String ,
        val admId: String ,
        val orderState: String,
        val groupId: String,
        val departmentId: String,
        val isDoc: String,
        val conLoad: String,
        val startDate: String,
        val endDate: String,
        val tmpFlag: String,
        val healingId: String?
)

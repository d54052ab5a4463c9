/*
 * Pairs the patNum string with a mutable list of OutHosPatient records.
 */
package com.fenrivan.followup.entity

data class OutHosPatientData(
    val patNum: String,
    val leaveHosList: MutableList<OutHosPatient>
)

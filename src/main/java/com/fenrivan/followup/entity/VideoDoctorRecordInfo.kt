/*
 * Holds a record flag, service date strings, and time slots grouped by string key.
 */
package com.fenrivan.followup.entity

data class VideoDoctorRecordInfo(
    val ishaveDoctorRecord: String,
    val serviceDateList: List<String>,
    val serviceDateTimeMap: HashMap<String, ArrayList<TimeSlot>>
)

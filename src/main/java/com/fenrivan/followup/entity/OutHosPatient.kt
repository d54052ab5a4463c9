/*
 * Immutable record of one patient; as a data class, its equality and copy cover every property.
 */
package com.fenrivan.followup.entity

/**
 * Only patMedNo is nullable; dates and age are kept as unparsed strings.
 */
data class OutHosPatient(
    val admId: String,
    val patName: String,
    val patSex: String,
    val wardDesc: String,
    val bedCode: String,
    val patMedNo: String?,
    val inDate: String,
    val patRegNo: String,
    val isMainDoc: String,
    val admType: String,
    val conLoad: String,
    val patAge: String,
    val outDate: String,
    val dossier_id: String,
    val recently_healing_id: String
)

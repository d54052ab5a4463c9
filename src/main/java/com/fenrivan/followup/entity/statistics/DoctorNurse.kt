/*
 * Pairs a doctor_id and name with a checked flag that Java code reads as a plain field.
 */
package com.fenrivan.followup.entity.statistics

class DoctorNurse(var doctor_id: String, var dname: String) {
    @JvmField
    var isChecked = false
}

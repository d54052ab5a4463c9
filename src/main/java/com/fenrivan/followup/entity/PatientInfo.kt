/*
 * Holds one patient's record as a data class of mostly string fields, with equals, hashCode and
 * copy generated over all of them.
 */
package com.fenrivan.followup.entity

/**
 * Only the three nullable fields have defaults, namely null. Changing any var field also changes
 * hashCode, so an instance used as a hash key can no longer be found.
 */
data class PatientInfo(
    val name: String,
    val gender: String,
    val age: String,
    val emphase: String,
    val bed_no: String,
    val leave_date: String,
    val diagnose: String,
    val healing_date: String,
    val healing_name: String,
    val department: String,
    val lastMenstDate: String,
    val weeksAndDays: String,
    val user_id: String,
    val phone: String,
    val telephone:String,
    val healingCategory: String,
    var critiCally: String? = null,
    var seriouSly: String? = null,
    var OperSchedule:String?=null,
    var showMsgFlag:Boolean,
    var videoLabel:String,
    var showLabelSet:String,
)

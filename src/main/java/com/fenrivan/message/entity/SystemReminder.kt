package com.fenrivan.message.entity

/**
 * One system (pushed) message for the doctor. readNum is "N" once the doctor has read it.
 */
data class SystemReminder(
    val title: String? = null,
    val msg: String? = null,
    val msgTime: String? = null,
    var readNum: String? = null
)

package com.fenrivan.message.entity

/**
 * One member of the doctor's team with the state of their messages: hasCsmMsgOrNot is "1" when
 * there are messages to open, hasNoRead is "1" while some are unread.
 */
data class TeamMsg(
    val doctorId: String,
    val name: String,
    val doctorHeadUrl: String? = null,
    val hasCsmMsgOrNot: String? = null,
    var hasNoRead: String? = null
)

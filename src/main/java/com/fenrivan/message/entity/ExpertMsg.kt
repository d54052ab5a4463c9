package com.fenrivan.message.entity

/**
 * Only notReadNum is mutable; changing it alters hashCode, so don't mutate instances held in hash
 * sets.
 */
data class ExpertMsg (
    val doctor_id: String,
    val name: String,
    val hos_name: String,
    val send_time: String,
    val msg_type: String,
    val msg_category: String,
    val groupCount: String,
    val groupName: String,
    val groupId: String,
    val content: String,
    val doctor_head_url: String,
    var notReadNum: Int,
    val groupHeadList: List<Any>,
    val from_id: String,
    val additional_info: String,
    val isSelfHasVideoAuthority : Int
)

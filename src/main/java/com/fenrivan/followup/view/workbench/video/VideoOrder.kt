package com.fenrivan.followup.view.workbench.video

/**
 * 视频会诊订单
 */
data class VideoOrder(
    val age: String,
    val gender_code: String,
    val id: String,
    val order_no: String,
    val status: Int,
    val upload_attachment_url: String,
    val user_id: String,
    val unified_user_id: String,
    val user_name: String,
    val video_pre_time: String,
    val video_finish_time: String,
    val wechat_profile_photo_url: String
)

/*
 * Holds one page of video follow-up records plus paging counters, with the nested PageData
 * describing a single patient's record.
 */
package com.fenrivan.followup.view.video_sf

data class VideoSF(
    val pageNo: Int,
    val pageSize: Int,
    val totals: Int,
    val pageData: List<PageData>? = null,
) {
    data class PageData(
        val userId: String,
        val userAvatarUrl: String,
        val age: String,
        val gender: String,
        val topics: List<String>,
        val birth_date: String,
        val name: String,
        val dossierId: String,//患者id
        val status: String,//随访状态
        val videoTime: String,//视频时长
        val videoDate: String,//视频日期
    )
}

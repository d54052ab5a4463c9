/*
 * Reply of getAbnormalList: a total plus one page of rows.
 */
package com.fenrivan.message.entity

data class AbnormalReminder(
    val totals: Int,
    val pageData: List<PageData>
) {

    /**
     * Only status can change after parsing.
     */
    class PageData(
        val userId: String,
        val userName: String,
        val msgTime: String,
        val msgContent: String,
        var status: String,
        val docId: String,
        val msgId: String
    )
}

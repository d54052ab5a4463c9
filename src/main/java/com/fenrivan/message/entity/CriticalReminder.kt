/*
 * Reply of getCriticalList: a total plus one page of rows.
 */
package com.fenrivan.message.entity

data class CriticalReminder(
    val totals: Int,
    val pageData: List<CriticalReminderItem>
)

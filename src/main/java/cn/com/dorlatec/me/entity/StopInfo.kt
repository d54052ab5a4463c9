/*
 * Holds a doctor's treatment notice keyed by a tab identifier.
 */
package cn.com.dorlatec.me.entity

data class StopInfo(
    var doctor_id: String,
    var tabId: String,
    var treatment_notice: String
)

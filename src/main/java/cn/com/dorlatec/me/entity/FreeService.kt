/*
 * A free-service record whose counts, limits and times are all kept as Strings.
 */
package cn.com.dorlatec.me.entity

data class FreeService(
    var adv_type_id: String,
    var dcount: String,
    var limit_value: String,
    var service_end_time: String,
    var service_start_time: String
)

package cn.com.dorlatec.me.entity

/**
 * @ClassName VideoService
 */
data class VideoService(
    var active_flag: String,
    var adv_type_id: String,
    var doctor_id: String,
    var id: Int,
    var is_csm: String,
    var service_cost: Double,
    var service_desc: String,
    var service_end_time: String,
    var service_limit_value: String,
    var service_persons: String,
    var service_start_time: String,
    var waiting_num: String
)

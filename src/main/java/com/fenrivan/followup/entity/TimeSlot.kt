package com.fenrivan.followup.entity

import java.io.Serializable

//时间段实体
data class TimeSlot(
    val add_time:String,
    val disabled:String,
    val doctor_id:String,
    val end_time:String,
    val id:String,
    val limit_unit:Int,
    val limit_value:Int,
    val places:Int,
    val service_date:String,
    val service_id:String,
    val start_time:String,
    val time_type:String
): Serializable

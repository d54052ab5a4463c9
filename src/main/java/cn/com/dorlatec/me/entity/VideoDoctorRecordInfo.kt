package cn.com.dorlatec.me.entity

import java.util.ArrayList
import java.util.HashMap

/**
 * @ClassName VideoDoctorRecordInfo
 */
data class VideoDoctorRecordInfo(
    val ishaveDoctorRecord: String,
    val serviceDateList: List<String>,
    val serviceDateTimeMap: HashMap<String, ArrayList<TimeSlot>>
)

/*
 * Suspending call that fetches records for a doctor, sending doctorId and a fixed flag of "3".
 */
package cn.com.dorlatec.me.view.service.video

import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent

internal suspend fun getVideoDoctorRecordInfoRequest(doctorId: String) = internetApi.getVideoDoctorRecordInfo(
    BizContent(
        params = hashMapOf("doctorId" to doctorId, "flag" to "3")
    )
)

/*
 * Suspending call that deletes a record by sending its id, wrapped in BizContent, to internetApi.
 */
package cn.com.dorlatec.me.view.service.video

import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent

internal suspend fun deleteVideoDoctorRecordInfoRequest(id: String) = internetApi.deleteVideoDoctorRecordInfo(
            BizContent(
                params = hashMapOf("id" to id)
            )
        )

package com.fenrivan.followup.api

import com.fenrivan.followup.view.prescribe.EMR
import com.fenrivan.library.api.ApiResponse
import com.fenrivan.library.api.BizContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 请求接口
 */
interface InternetService {
    /** The medical record of a consultation order, with its prescriptions. */
    @Headers("api-method: jkl-yw.ywapp.getAdvOrderHealingInfo", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getAdvOrderHealingInfo(@Body bizContent: BizContent): ApiResponse<EMR>

    /** The doctor's electronic signature: docSignature and flag ("true": a Base64 image). */
    @Headers("api-method: jkl-yw.ywapp.getDocSignature", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getDocSignature(@Body bizContent: BizContent): ApiResponse<Map<String, String>>

    @Headers("api-method: jkl-yw.ywapp.saveAdvOrderHealingInfo", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    suspend fun saveAdvOrderHealingInfo(@Body bizContent: BizContent): ApiResponse<Any?>
}

/*
 * Declares suspend Retrofit calls for reply templates and bulk messages. Each call posts a
 * BizContent body to the same gateway path, and the api-method header selects the server
 * operation.
 */
package cn.com.dorlatec.dossier.api

import cn.com.dorlatec.dossier.entity.TemplateData

import com.fenrivan.library.api.ApiResponse
import com.fenrivan.library.api.BizContent

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DossierService {

    /**
     *  模板列表
     */
    @Headers(
        "api-method:jkl-yw.ywapp.replyModelList",
        "api-data-type:json",
        "api-version:v1.0")
    /**
     * Only the template list returns typed data; the other calls expose their result as
     * ApiResponse<Any>.
     */
    @POST("gateway/index")
    suspend fun getTemplateList(@Body bizContent: BizContent): ApiResponse<TemplateData>

    @Headers(
        "api-method:jkl-yw.ywapp.updatingModel",
        "api-data-type:json",
        "api-version:v1.0")
    @POST("gateway/index")
    suspend fun updateTemplate(@Body bizContent: BizContent): ApiResponse<Any>

    /**
     * Differs from updateTemplate only in the api-method header; both take the same BizContent
     * body type.
     */
    @Headers(
        "api-method:jkl-yw.ywapp.saveModel",
        "api-data-type:json",
        "api-version:v1.0")
    @POST("gateway/index")
    suspend fun saveTemplate(@Body bizContent: BizContent):ApiResponse<Any>

    /**
     *  删除模板
     */
    @Headers(
        "api-method:jkl-yw.ywapp.deleteModel",
        "api-data-type:json",
        "api-version:v1.0")
    @POST("gateway/index")
    suspend fun deleteTemplate(@Body bizContent: BizContent): ApiResponse<Any>

    @Headers(
        "api-method:jkl-yw.ywapp.sendAllMsg",
        "api-data-type:json",
        "api-version:v1.0")
    @POST("gateway/index")
    suspend fun sendMessage(@Body bizContent: BizContent): ApiResponse<Any>
}

/*
 * Declares the Retrofit endpoints of the JKL client under the jklApi, mhealth and csm path
 * prefixes. Every method is a suspend call that returns an ApiResponse, so it must run in a
 * coroutine, and a non-2xx status throws an HttpException instead of returning. Placeholders in
 * braces are filled from @Path arguments, @Query arguments go into the query string, and @Body
 * objects are written as JSON by the Gson converter set in JKLProvider. Paths have no leading
 * slash, so Retrofit appends them to the base URL's path, which must end with a slash.
 */
package cn.com.dorlatec.me.api

import cn.com.dorlatec.me.entity.Balance
import cn.com.dorlatec.me.entity.BalanceDetail
import cn.com.dorlatec.me.entity.BankData
import cn.com.dorlatec.me.entity.DoctorInfo
import cn.com.dorlatec.me.entity.DoctorSchedule
import cn.com.dorlatec.me.entity.TeamInfo
import cn.com.dorlatec.me.entity.TelephoneService
import cn.com.dorlatec.me.entity.Version
import cn.com.dorlatec.me.entity.VideoDoctorRecordInfo
import cn.com.dorlatec.me.entity.VisitNotice

import com.fenrivan.library.api.ApiResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JKLService {
    /**
     * Retrofit percent-encodes path values, so a date containing a slash stays one segment instead
     * of adding a level.
     */
    @GET("jklApi/rest/doc/incomeDetail/{doctorId}/{date}")
    suspend fun getBillDetail(
        @Path("doctorId") doctorId: String,
        @Path("date") date: String,
    ): ApiResponse<BalanceDetail>

    @GET("jklApi/rest/doc/balance/{doctorId}")
    suspend fun getUnsettledBalance(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Balance>

    @GET("jklApi/rest/doctor/getDoctorAccount/{doctorId}")
    suspend fun getBindBanks(
        @Path("doctorId") doctorId: String
    ): ApiResponse<List<BankData>>

    @POST("mhealth/dhccApi/doctor/updateAccount/{doctorId}")
    suspend fun addNewBank(
        @Path("doctorId") doctorId: String,
        @Query("id") id: String,
        @Query("bankCardNo") bankCardNo: String,
        @Query("accountName") accountName: String,
        @Query("accountSubName") accountSubName: String,
        @Query("bank") bank: String,
        @Query("idCard") idCard: String,
        @Query("defaultFlag") defaultFlag: String,
    ): ApiResponse<*>

    @POST("mhealth/dhccApi/doctor/deleteAccount/{doctorId}/{bankId}")
    suspend fun deleteBankCard(
        @Path("doctorId") doctorId: String,
        @Path("bankId") bankId: String
    ): ApiResponse<*>

    @GET("jklApi/rest/doctor/listBanks")
    suspend fun getBankNameList(): ApiResponse<List<BankData.Bank>>

    /**
     * The cost is sent as path text with no check here, so its format, such as decimal places, is
     * up to the caller.
     */
    @GET("jklApi/rest/advOrder/openKaiYaoService/{doctorId}/{serviceCost}")
    suspend fun openKaiYaoService(
        @Path("doctorId") doctorId: String,
        @Path("serviceCost") serviceCost: String
    ): ApiResponse<*>

    /**
     * The payload is a flat string map. Gson reads number and boolean values as strings, but a
     * nested object or array makes it throw.
     */
    @GET("jklApi/rest/advOrder/getKaiYaoServiceInfo/{doctorId}")
    suspend fun getKaiYaoServiceInfo(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Map<String, String>>

    @GET("jklApi/rest/advOrder/openTuWenService/{doctorId}/{serviceCost}")
    suspend fun openPhotoTextService(
        @Path("doctorId") doctorId: String,
        @Path("serviceCost") serviceCost: String
    ): ApiResponse<*>

    @GET("jklApi/rest/advOrder/getTuWenServiceInfo/{doctorId}")
    suspend fun getPhotoTextStatus(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Map<String, String>>

    /**
     * No value check happens here; whatever text is passed becomes the path segment.
     */
    @GET("jklApi/rest/advOrder/updateTuWenServiceActiveFlag/{serviceId}/{activeFlag}")
    suspend fun updatePhotoTextServiceActiveFlag(
        @Path("serviceId") serviceId: String,
        @Path("activeFlag") activeFlag: String
    ): ApiResponse<*>

    @GET("jklApi/rest/advOrder/updateTuWenServiceCost/{serviceId}/{serviceCost}")
    suspend fun updatePhotoTextServiceCost(
        @Path("serviceId") serviceId: String,
        @Path("serviceCost") serviceCost: String
    ): ApiResponse<*>

    @GET("jklApi/rest/doctor/getServiceManagerConfigurableBtnVisibleInfo/{doctorId}")
    suspend fun getServiceManagerConfig(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Map<String, String>>

    /**
     * The trailing 2 is fixed in the path, so this call takes no arguments.
     */
    @GET("mhealth/dhccApi/version/findVersion/2")
    suspend fun getVersion(): ApiResponse<Version>

    @GET("jklApi/rest/doctor/queryingDoctorInfo/{doctorId}")
    suspend fun getDoctorInfo(
        @Path("doctorId") doctorId: String
    ): ApiResponse<DoctorInfo>

    @GET("jklApi/rest/doctor/queryingSchedule/{doctorId}")
    suspend fun getDoctorSchedule(
        @Path("doctorId") doctorId: String
    ): ApiResponse<List<DoctorSchedule>>

    @GET("mhealth/dhccApi/doctorService/getNotice/{doctorId}")
    suspend fun getNotice(
        @Path("doctorId") doctorId: String
    ): ApiResponse<VisitNotice>

    /**
     * Values are typed Boolean, unlike the string maps returned by the other status calls.
     */
    @GET("jklApi/rest/doctor/getDecryptStatus/{doctorId}")
    suspend fun getDecryptStatus(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Map<String, Boolean>>

    @GET("jklApi/rest/doctor/updateDecryptStatus/{doctorId}/{status}")
    suspend fun updateDecryptStatus(
        @Path("doctorId") doctorId: String,
        @Path("status") status: String
    ): ApiResponse<*>

    /**
     * The map is sent as one flat JSON object, and the caller must supply the keys the server
     * reads.
     */
    @POST("jklApi/rest/userLogin/changeDocPhone")
    suspend fun changeDocPhone(
        @Body params: HashMap<String, String>
    ): ApiResponse<HashMap<String, String>>

    /**
     * Gson writes each non-transient DoctorSchedule field into the body and, under default
     * settings, leaves out null fields.
     */
    @POST("jklApi/rest/doctor/savingSchedule")
    suspend fun saveSchedule(
        @Body params: DoctorSchedule
    ): ApiResponse<*>

    @POST("jklApi/rest/doctor/updatingSchedule")
    suspend fun updateSchedule(
        @Body params: DoctorSchedule
    ): ApiResponse<*>

    /**
     * The schedule ID comes first and the doctor ID second, matching the path order rather than
     * the order most calls here use.
     */
    @GET("jklApi/rest/doctor/deletingSchedule/{scheduleId}/{doctorId}")
    suspend fun deleteDoctorSchedule(
        @Path("scheduleId") scheduleId: String,
        @Path("doctorId") doctorId: String
    ): ApiResponse<*>

    @GET("jklApi/rest/doctor/changeLoginStatus/{doctorId}/{status}")
    suspend fun changeLoginStatus(
        @Path("doctorId") doctorId: String,
        @Path("status") status: String
    ): ApiResponse<*>

    /**
     * The 3 segment is fixed, so only the doctor ID varies. The same fixed segment appears in
     * openOrCloseVideoService and getVideoDoctorRecordInfo.
     */
    @GET("jklApi/rest/doctor/getVideoServicePrice/{doctorId}/3")
    suspend fun getVideoServicePrice(
        @Path("doctorId") doctorId: String
    ): ApiResponse<Map<String, String>>

    /**
     * Three path values fill the placeholders around the fixed 3. An empty value leaves an empty
     * segment, a double slash, in the URL.
     */
    @GET("jklApi/rest/doctor/openOrCloseService/{doctorId}/3/{activeFlag}/{serviceCost}")
    suspend fun openOrCloseVideoService(
        @Path("doctorId") doctorId: String,
        @Path("activeFlag") activeFlag: String,
        @Path("serviceCost") serviceCost: String,
    ): ApiResponse<HashMap<String, String>>

    /**
     * With Any values, Gson serializes each entry by its runtime type, so numbers and nested maps
     * keep their JSON shape.
     */
    @POST("jklApi/rest/doctor/saveOrUpdateVideoPrice")
    suspend fun saveOrUpdateVideoPrice(
        @Body params: HashMap<String, Any>
    ): ApiResponse<HashMap<String, String>>

    @GET("jklApi/rest/doctor/deleteVideoDoctorRecordInfo/{id}")
    suspend fun deleteVideoDoctorRecordInfo(
        @Path("id") id: String
    ): ApiResponse<HashMap<String, String>>

    @GET("jklApi/rest/doctor/getVideoDoctorRecordInfo/{doctorId}/3")
    suspend fun getVideoDoctorRecordInfo(
        @Path("doctorId") doctorId: String
    ): ApiResponse<VideoDoctorRecordInfo>

    @POST("jklApi/rest/doctor/saveOrUpdateDoctorRecord")
    suspend fun saveOrUpdateDoctorRecord(
        @Body params: HashMap<String, Any>
    ): ApiResponse<HashMap<String, String>>

    @POST("mhealth/dhccApi/user/updatePwd")
    suspend fun changePassword(
        @Body params: HashMap<String, String>
    ): ApiResponse<*>

    @POST("jklApi/rest/doctorPwd/resetLoginPwdByVerificationCodePost")
    suspend fun resetPassword(
        @Body params: HashMap<String, String>
    ): ApiResponse<*>

    @GET("mhealth/dhccApi/user/sendsms/{phone}")
    suspend fun sendSms(
        @Path("phone") phone: String
    ): ApiResponse<*>

    @POST("jklApi/rest/doctor/saveOrUpdateCsmPageDefaultSettings")
    suspend fun setDefaultSF(
        @Body params: HashMap<String, String>
    ): ApiResponse<*>

    /**
     * The csm prefix puts this call under a different path root than the jklApi and mhealth calls,
     * on the same base URL.
     */
    @GET("csm/dhccApi/reply/findReplySetting/{doctorId}")
    suspend fun getReplySetting(
        @Path("doctorId") doctorId: String
    ): ApiResponse<HashMap<String, String>>

    @GET("csm/dhccApi/reply/updateSetting/{flag}/{doctorId}")
    suspend fun updateReplySetting(
        @Path("flag") flag: String,
        @Path("doctorId") doctorId: String
    ): ApiResponse<*>

    @GET("mhealth/dhccApi/doctorService/doctorSupply/{doctorId}")
    suspend fun getTelephoneService(
        @Path("doctorId") doctorId: String
    ): ApiResponse<TelephoneService>

    /**
     * This is a GET whose values all travel in the query string. Kotlin callers that omit typeId
     * send "2". The parameter types are non-null, so every key is sent, even when its value is
     * empty.
     */
    @GET("mhealth/dhccApi/doctorService/saveOrUpdateService")
    suspend fun saveOrUpdateTelephoneService(
        @Query("doctorId") doctorId: String,
        @Query("serviceId") serviceId: String,
        @Query("cost") cost: String,
        @Query("limitValue") limitValue: String,
        @Query("serviceDesc") serviceDesc: String,
        @Query("isCsm") isCsm: String,
        @Query("typeId") typeId: String = "2",
        ): ApiResponse<*>

    /**
     * The 2 is fixed in the path and matches the default typeId of saveOrUpdateTelephoneService.
     */
    @GET("mhealth/dhccApi/doctorService/updateServiceStatus/{doctorId}/2/{status}")
    suspend fun openOrCloseTelephoneService(
        @Path("doctorId") doctorId: String,
        @Path("status") status: String
        ): ApiResponse<*>

    @POST("mhealth/dhccApi/doctorService/saveNotice")
    suspend fun saveNotice(
        @Body params: HashMap<String, String>
    ): ApiResponse<*>

    @GET("mhealth/dhccApi/doctorService/getAppStatus/{doctorId}")
    suspend fun getServiceStatus(
        @Path("doctorId") doctorId: String
    ): ApiResponse<HashMap<String, String>>

    /**
     * This POST has only path arguments, so Retrofit sends an empty body.
     */
    @POST("mhealth/dhccApi/doctorService/appSetting/{doctorId}/{isOpen}")
    suspend fun openOrCloseService(
        @Path("doctorId") doctorId: String,
        @Path("isOpen") isOpen: String
    ): ApiResponse<*>

    /**
     * Only serviceId and doctorId vary. The trailing 2 and 0 are fixed, and the 2 is the value the
     * other telephone-service calls use.
     */
    @GET("mhealth/dhccApi/doctorService/deletePhoneService/{serviceId}/{doctorId}/2/0")
    suspend fun deleteTelephoneService(
        @Path("serviceId") serviceId: String,
        @Path("doctorId") doctorId: String,
    ): ApiResponse<*>

    /**
     * The list is read from the csm prefix, like the reply-setting calls.
     */
    @GET("csm/dhccApi/dossier/findTeamList/{doctorId}")
    suspend fun getTeamList(
        @Path("doctorId") doctorId: String
    ): ApiResponse<List<TeamInfo>>
}

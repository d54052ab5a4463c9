/*
 * Declares, as a Retrofit interface, a set of remote calls that all go through a single gateway
 * endpoint. Each method POSTs its BizContent body to the relative path gateway/index. The server
 * picks the operation from the api-method header, while api-data-type and api-version stay json
 * and v1.0 on every method. Retrofit generates the implementation, which internetApi in the
 * companion file builds once against Constant.BASE_URL_INTERNET. Because each method is a suspend
 * function, callers run it inside a coroutine and get back the decoded ApiResponse: typed where
 * the payload is read, star-projected where only the outcome matters.
 */
package cn.com.dorlatec.me.api

import cn.com.dorlatec.me.entity.Balance
import cn.com.dorlatec.me.entity.BalanceDetail
import cn.com.dorlatec.me.entity.BankData
import cn.com.dorlatec.me.entity.DoctorInfoNew
import cn.com.dorlatec.me.entity.DoctorSchedule
import cn.com.dorlatec.me.entity.TeamInfo
import cn.com.dorlatec.me.entity.TelephoneService
import cn.com.dorlatec.me.entity.Version
import cn.com.dorlatec.me.entity.VideoDoctorRecordInfo
import cn.com.dorlatec.me.entity.VisitNotice

import com.fenrivan.library.api.ApiResponse
import com.fenrivan.library.api.BizContent
import com.fenrivan.followup.entity.user.Login

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method shares one URL, so the api-method header value alone routes a call, and the Kotlin
 * function name plays no part on the wire. Adding an endpoint means copying the three-header
 * block, changing only api-method, and choosing the ApiResponse type argument that matches the
 * JSON the converter has to build. As with any Retrofit suspend method, a non-2xx reply surfaces
 * as an HttpException and a transport failure as an IOException, so callers need to catch both.
 */
interface InternetService {

    /**
     * This one, sendSmsCode and sendSms share an identical signature but send three different
     * api-method values, so calling the wrong function reaches a different server operation
     * without any compile error.
     */
    @Headers("api-method: jkl-yw.ywapp.sendASmsVerificationCodeToTheDocForLogin",
        "api-data-type: json",
        "api-version: v1.0")
    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL, so it is
     * appended after the base's last slash rather than replacing the base's own path.
     */
    @POST("gateway/index")
    suspend fun sendLoginSms(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.sendSmsCode",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun sendSmsCode(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * passwordLogin and codeLogin both decode their payload into Login, so the code after either
     * login route can handle the result the same way.
     */
    @Headers("api-method: jkl-yw.ywapp.loginNew",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun passwordLogin(@Body bizContent: BizContent): ApiResponse<Login>

    @Headers("api-method: jkl-yw.ywapp.loginByCode",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun codeLogin(@Body bizContent: BizContent): ApiResponse<Login>

    /**
     * The server sees only the value register here; the extra part of the Kotlin name never leaves
     * the client.
     */
    @Headers("api-method: jkl-yw.ywapp.register",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun registerJPush(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.findVersion",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getVersion(@Body bizContent: BizContent): ApiResponse<Version>

    @Headers("api-method: jkl-yw.ywapp.updatePwd",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun changePassword(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.resetLoginPwdByVerificationCodePost",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun resetPassword(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.queryingDoctorInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getDoctorInfo(@Body bizContent: BizContent): ApiResponse<DoctorInfoNew>

    /**
     * The payload is read as a plain string-to-string HashMap rather than an entity class, so
     * fields are reached by key, and a key the server omits just gives null from get.
     */
    @Headers("api-method: jkl-yw.ywapp.changeDocPhone",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun changeDocPhone(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    @Headers("api-method: jkl-yw.ywapp.sendsms",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun sendSms(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.getAppStatus",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getServiceStatus(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    /**
     * This sends appSetting, while openOrCloseVideoService further down sends openOrCloseService,
     * so when tracing a call on the server, go by the header value, not by the function name.
     */
    @Headers("api-method: jkl-yw.ywapp.appSetting",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun openOrCloseService(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.findReplySetting",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getReplySetting(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    @Headers("api-method: jkl-yw.ywapp.updateSetting",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updateReplySetting(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * The schedule comes back as a JSON array decoded into List<DoctorSchedule>. The three write
     * calls below return no schedule data, so an updated list can only be obtained by calling this
     * again.
     */
    @Headers("api-method: jkl-yw.ywapp.queryingSchedule",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getDoctorSchedule(@Body bizContent: BizContent): ApiResponse<List<DoctorSchedule>>

    @Headers("api-method: jkl-yw.ywapp.savingSchedule",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun saveSchedule(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.updatingSchedule",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updateSchedule(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.deletingSchedule",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun deleteDoctorSchedule(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * The Kotlin name adds the word unsettled, but the header value is just balance.
     */
    @Headers("api-method: jkl-yw.ywapp.balance",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getUnsettledBalance(@Body bizContent: BizContent): ApiResponse<Balance>

    @Headers("api-method: jkl-yw.ywapp.incomeDetail",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getBillDetail(@Body bizContent: BizContent): ApiResponse<BalanceDetail>

    /**
     * Elements decode into the nested BankData.Bank type, while getBindBanks below decodes into
     * BankData itself, so the two lists are not interchangeable.
     */
    @Headers("api-method: jkl-yw.ywapp.listBanks",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getBankNameList(@Body bizContent: BizContent): ApiResponse<List<BankData.Bank>>

    @Headers("api-method: jkl-yw.ywapp.getDoctorAccount",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getBindBanks(@Body bizContent: BizContent): ApiResponse<List<BankData>>

    @Headers("api-method: jkl-yw.ywapp.updateAccount",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun addNewBank(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.deleteAccount",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun deleteBankCard(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * Only the read returns a TelephoneService. The save-or-update, delete and status calls that
     * follow report just the outcome through ApiResponse<*>.
     */
    @Headers("api-method: jkl-yw.ywapp.doctorSupply",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getTelephoneService(@Body bizContent: BizContent): ApiResponse<TelephoneService>

    @Headers("api-method: jkl-yw.ywapp.saveOrUpdateService",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun saveOrUpdateTelephoneService(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.deletePhoneService",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun deleteTelephoneService(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.updateServiceStatus",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun openOrCloseTelephoneService(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * This is the only call whose map values are typed Boolean rather than String.
     * updateDecryptStatus and updateCardNoDecryptStatus below write through two different headers.
     */
    @Headers("api-method: jkl-yw.ywapp.getDecryptStatus",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getDecryptStatus(@Body bizContent: BizContent): ApiResponse<Map<String, Boolean>>

    @Headers("api-method: jkl-yw.ywapp.updateDecryptStatus",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updateDecryptStatus(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.updateCardNoDecryptStatus",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updateCardNoDecryptStatus(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.getVideoDoctorRecordInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getVideoDoctorRecordInfo(@Body bizContent: BizContent): ApiResponse<VideoDoctorRecordInfo>

    /**
     * A write that still returns a string map, unlike most writes here, so a caller that needs a
     * value from the reply reads it by key.
     */
    @Headers("api-method: jkl-yw.ywapp.saveOrUpdateDoctorRecord",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun saveOrUpdateDoctorRecord(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    @Headers("api-method: jkl-yw.ywapp.deleteVideoDoctorRecordInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun deleteVideoDoctorRecordInfo(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    /**
     * Declared as the read-only Map interface rather than HashMap, so callers can read the result
     * but not put into it.
     */
    @Headers("api-method: jkl-yw.ywapp.getServiceManagerConfigurableBtnVisibleInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getServiceManagerConfig(@Body bizContent: BizContent): ApiResponse<Map<String, String>>

    @Headers("api-method: jkl-yw.ywapp.saveNotice",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun saveNotice(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.getNotice",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getNotice(@Body bizContent: BizContent): ApiResponse<VisitNotice>

    /**
     * openKaiYaoService and getKaiYaoServiceInfo use the same name fragment in header and
     * function, unlike the photo-text group further down.
     */
    @Headers("api-method: jkl-yw.ywapp.openKaiYaoService",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun openKaiYaoService(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.getKaiYaoServiceInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getKaiYaoServiceInfo(@Body bizContent: BizContent): ApiResponse<Map<String, String>>

    /**
     * This sends openOrCloseService, the header name that the similarly named openOrCloseService
     * method above does not use.
     */
    @Headers("api-method: jkl-yw.ywapp.openOrCloseService",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun openOrCloseVideoService(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    /**
     * In this group the function names say PhotoText while the headers say TuWen, so search by the
     * header string when matching client and server.
     */
    @Headers("api-method: jkl-yw.ywapp.getTuWenServiceInfo",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getPhotoTextStatus(@Body bizContent: BizContent): ApiResponse<Map<String, String>>

    @Headers("api-method: jkl-yw.ywapp.openTuWenService",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun openPhotoTextService(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.updateTuWenServiceActiveFlag",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updatePhotoTextServiceActiveFlag(@Body bizContent: BizContent): ApiResponse<*>

    @Headers("api-method: jkl-yw.ywapp.updateTuWenServiceCost",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun updatePhotoTextServiceCost(@Body bizContent: BizContent): ApiResponse<*>

    /**
     * The price arrives as a String value inside the map, so it needs converting before any
     * arithmetic.
     */
    @Headers("api-method: jkl-yw.ywapp.getVideoServicePrice",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getVideoServicePrice(@Body bizContent: BizContent): ApiResponse<Map<String, String>>

    @Headers("api-method: jkl-yw.ywapp.saveOrUpdateVideoPrice",
        "api-data-type: json",
        "api-version: v1.0")
    /**
     * This saves or updates and returns a string map that callers read by key, like
     * saveOrUpdateDoctorRecord.
     */
    @POST("gateway/index")
    suspend fun saveOrUpdateVideoPrice(@Body bizContent: BizContent): ApiResponse<HashMap<String, String>>

    @Headers("api-method: jkl-yw.ywapp.findTeamList",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun getTeamList(@Body bizContent: BizContent): ApiResponse<List<TeamInfo>>

    /**
     * The header is saveOrUpdateCsmPageDefaultSettings, and the reply is star-projected, so only
     * success or failure is available to the caller.
     */
    @Headers("api-method: jkl-yw.ywapp.saveOrUpdateCsmPageDefaultSettings",
        "api-data-type: json",
        "api-version: v1.0")
    @POST("gateway/index")
    suspend fun setDefaultSF(@Body bizContent: BizContent): ApiResponse<*>
}

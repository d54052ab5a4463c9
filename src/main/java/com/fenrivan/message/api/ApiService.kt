/*
 * Declares the message module's server calls for Retrofit. Every method POSTs a BizContent body to
 * the same gateway/index path. The api-method header selects the server operation, and json and
 * v1.0 are fixed on each call. Each call returns an RxJava Observable of the parsed reply: an
 * entity, a list, a map or a SimpleEntity.
 */
package com.fenrivan.message.api

import com.fenrivan.library.api.BizContent
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.message.entity.AbnormalReminder
import com.fenrivan.message.entity.CriticalReminder
import com.fenrivan.message.entity.ExpertMsg
import com.fenrivan.message.entity.PatientMsg
import com.fenrivan.message.entity.SystemReminder
import com.fenrivan.message.entity.TeamMsg
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, and no request is sent until an Observable is
 * subscribed to.
 */
interface ApiService {
    /**
     * Routing depends on the api-method header, not the URL, so a new call keeps this path and
     * changes only that header value.
     */
    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.findDocMsgList", "api-data-type: json", "api-version: v1.0")
    fun findDocMsgList(@Body bizContent: BizContent): Observable<PatientMsg>

    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.findDocMsgTypes", "api-data-type: json", "api-version: v1.0")
    fun findDocMsgTypes(@Body bizContent: BizContent): Observable<PatientMsg>

    /**
     * The Kotlin name and the header value differ here, and only the header reaches the server, so
     * renaming the method leaves the call unchanged.
     */
    @Headers("api-method: jkl-yw.ywapp.changeLoginStatus", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun updateLoginStatus(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * This reply is parsed straight into a list, unlike the paged calls that wrap rows in a totals
     * object.
     */
    @Headers("api-method: jkl-yw.ywapp.getPropellingMovement", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getPropellingMovement(@Body bizContent: BizContent): Observable<List<SystemReminder>>

    /**
     * The reply parses as string keys mapped to counts, with keys chosen by the server, so a
     * missing key reads as null.
     */
    @Headers("api-method: jkl-yw.ywapp.getNumForNotRead", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getNotReadNum(@Body bizContent: BizContent): Observable<Map<String, Int>>

    /**
     * The result is one AbnormalReminder holding a total and a page of rows, not a bare list.
     */
    @Headers("api-method: jkl-yw.ywapp.listAbnormalReminders", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getAbnormalList(@Body bizContent: BizContent): Observable<AbnormalReminder>

    @Headers("api-method: jkl-yw.ywapp.getDossierDangerList", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getCriticalList(@Body bizContent: BizContent): Observable<CriticalReminder>

    @Headers("api-method: jkl-yw.ywapp.findDoctorMsgList", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getExpertMsgList(@Body bizContent: BizContent): Observable<List<ExpertMsg>>

    @Headers("api-method: jkl-yw.ywapp.getDepartmentMemberInfo", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun getTeamMsgList(@Body bizContent: BizContent): Observable<List<TeamMsg>>

    @Headers("api-method: jkl-yw.ywapp.deleteMsg", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun deleteMsg(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * The header decides which operation runs, so this method and setDoctorMsgStatusRead reach
     * different server operations despite similar names.
     */
    @Headers("api-method: jkl-yw.ywapp.updatingCsmMsgStatus", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun setMsgStatusRead(@Body bizContent: BizContent): Observable<SimpleEntity>

    @Headers("api-method: jkl-yw.ywapp.clearDoctorMsg", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun setDoctorMsgStatusRead(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * A flag the server omits reads as null, not false.
     */
    @Headers("api-method: jkl-yw.ywapp.isRefreshMsgList", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun isNeedRefresh(@Body bizContent: BizContent): Observable<Map<String, Boolean>>

    @Headers("api-method: jkl-yw.ywapp.cancelPropellingMovement", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun cancelPropellingMovement(@Body bizContent: BizContent): Observable<SimpleEntity>

    @Headers("api-method: jkl-yw.ywapp.cancelAllDocMsgStatus", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun cancelAllDocMsgStatus(@Body bizContent: BizContent): Observable<SimpleEntity>

    @Headers("api-method: jkl-yw.ywapp.cancelDocMsgStatus", "api-data-type: json", "api-version: v1.0")
    @POST("gateway/index")
    fun cancelDocMsgStatus(@Body bizContent: BizContent): Observable<SimpleEntity>
}

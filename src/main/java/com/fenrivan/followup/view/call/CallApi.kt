/*
 * Wraps two Retrofit services that each post to a gateway endpoint, where an api-method header
 * picks the server operation. Each public method puts its arguments into a string map, wraps the
 * map in BizContent and sends it through the inherited observe. It then maps the HttpResult
 * through HttpResultFunc, and the declared return types show the caller receives the bare payload
 * type. Methods ending in ForSF use the second service and base URL, and all others use the first.
 * One shared instance, created lazily through ins, owns both services.
 */
package com.fenrivan.followup.view.call

import com.fenrivan.followup.api.BaseApi
import com.fenrivan.followup.api.JLYQApiProvider
import com.fenrivan.followup.api.RxInternetPlatformApiProvider
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.followup.rxnetwork.http.HttpResultFuncNullable
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

/**
 * The constructor is private, so ins is the only way to get an instance, and both service fields
 * are assigned once in init.
 */
class CallApi private constructor() : BaseApi() {
    /**
     * Built by RxInternetPlatformApiProvider against Constant.BASE_URL_INTERNET and used by every
     * method without the ForSF suffix.
     */
    private val iService: IService
    /**
     * Built by JLYQApiProvider against Constant.BASE_URL_JLYQ and used only by the four ForSF
     * methods.
     */
    private val jlyqService: JLYQService

    /**
     * The map keys are sent exactly as spelled, so "userID" with a capital ID must not be changed
     * to match the camel-case keys used in pushToWeChat.
     */
    fun createRoom(userId: String, type: String): Observable<CallConfig> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["type"] = type
        return observe(iService.createRoom(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * Same gateway operation as the two-argument overload, but the order number is sent under the
     * "roomID" key, so the server receives it as the room identifier.
     */
    fun createRoom(userId: String, type: String, orderNo: String): Observable<CallConfig> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["type"] = type
        map["roomID"] = orderNo
        return observe(iService.createRoom(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * Posts to the getLoginInfo operation and expects a CallConfig payload, the same payload type
     * that createRoom returns.
     */
    fun getUserSig(userId: String): Observable<CallConfig> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        return observe(iService.getUserSig(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * enterRoom, quitRoom and heartBeat send an identical body of userID plus roomID and differ
     * only in the api-method header.
     */
    fun enterRoom(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(iService.enterRoom(BizContent(map))).map(HttpResultFunc())
    }

    fun quitRoom(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(iService.quitRoom(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * Sends a single request per call; any repetition has to come from the caller re-subscribing
     * or calling again.
     */
    fun heartBeat(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(iService.heartBeat(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * The only call whose payload is typed Boolean, taken from HttpResult<Boolean> in IService.
     */
    fun isRoomExist(roomId: String): Observable<Boolean> {
        val map = HashMap<String, String?>()
        map["roomID"] = roomId
        return observe(iService.isRoomExist(BizContent(map))).map(HttpResultFunc())
    }

    fun openMCU(roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["roomID"] = roomId
        return observe(iService.openMCU(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * These keys use "userId" and "doctorId" in camel case, unlike the "userID" key used by the
     * room calls.
     */
    fun pushToWeChat(orderNo: String, doctorId: String, userId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        map["doctorId"] = doctorId
        map["userId"] = userId
        return observe(iService.pushToWeChat(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * The only method here that maps through HttpResultFuncNullable instead of HttpResultFunc.
     */
    fun appInitiateVideo(userId: String, doctorId: String,
                         teamId: String, dossierId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userId"] = userId
        map["doctorId"] = doctorId
        map["teamId"] = teamId
        map["dossierId"] = dossierId
        return observe(iService.appInitiateVideo(BizContent(map))).map(HttpResultFuncNullable())
    }

    /**
     * Unlike the three-argument createRoom, the order number goes under its own "orderNo" key and
     * is sent to the v2.0 createRoomForSF operation.
     */
    fun createRoomForSF(userId: String, orderNo: String): Observable<CallConfig> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["orderNo"] = orderNo
        return observe(jlyqService.createRoom(BizContent(map))).map(HttpResultFunc())
    }

    fun heartBeatForSF(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(jlyqService.heartBeat(BizContent(map))).map(HttpResultFunc())
    }

    fun enterRoomForSF(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(jlyqService.enterRoom(BizContent(map))).map(HttpResultFunc())
    }

    fun quitRoomForSF(userId: String, roomId: String): Observable<Any> {
        val map = HashMap<String, String?>()
        map["userID"] = userId
        map["roomID"] = roomId
        return observe(jlyqService.quitRoom(BizContent(map))).map(HttpResultFunc())
    }

    /**
     * Every method posts to the same relative path "gateway/index", which Retrofit resolves
     * against the service's base URL. Only the api-method header, all at api-version v1.0, tells
     * the operations apart.
     */
    interface IService {
        @Headers(value = ["api-method: jkl-yw.ywapp.createRoom", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun createRoom(@Body bizContent: BizContent): Observable<HttpResult<CallConfig>>

        @Headers(value = ["api-method: jkl-yw.ywapp.getLoginInfo", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun getUserSig(@Body bizContent: BizContent): Observable<HttpResult<CallConfig>>

        @Headers(value = ["api-method: jkl-yw.ywapp.enterRoom", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun enterRoom(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl-yw.ywapp.quitRoom", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun quitRoom(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl-yw.ywapp.heartbeat", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun heartBeat(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl-yw.ywapp.isRoomExist", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun isRoomExist(@Body bizContent: BizContent): Observable<HttpResult<Boolean>>

        @Headers(value = ["api-method: jkl-yw.ywapp.openMCU", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun openMCU(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl-yw.ywapp.pushToWx", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun pushToWeChat(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl-yw.ywapp.appInitiateVideo", "api-data-type: json", "api-version: v1.0"])
        @POST("gateway/index")
        fun appInitiateVideo(@Body bizContent: BizContent): Observable<HttpResult<Any>>
    }

    /**
     * Uses the same gateway path and header scheme as IService, but with jkl.webrtc operation
     * names at api-version v2.0.
     */
    interface JLYQService {
        @Headers(value = ["api-method: jkl.webrtc.createRoomForSF", "api-data-type: json", "api-version: v2.0"])
        @POST("gateway/index")
        fun createRoom(@Body content: BizContent): Observable<HttpResult<CallConfig>>

        @Headers(value = ["api-method: jkl.webrtc.enterRoom", "api-data-type: json", "api-version: v2.0"])
        @POST("gateway/index")
        fun enterRoom(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl.webrtc.quitRoom", "api-data-type: json", "api-version: v2.0"])
        @POST("gateway/index")
        fun quitRoom(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(value = ["api-method: jkl.webrtc.heartbeat", "api-data-type: json", "api-version: v2.0"])
        @POST("gateway/index")
        fun heartBeat(@Body bizContent: BizContent): Observable<HttpResult<Any>>
    }

    companion object {
        private var instance: CallApi? = null

        @JvmStatic
        val ins: CallApi
            get() {
                if (instance == null) {
                    synchronized(CallApi::class.java) {
                        if (instance == null) {
                            instance = CallApi()
                        }
                    }
                }
                // The branch above has assigned instance by now, so this assertion holds unless
                // the constructor threw, in which case execution does not reach this line.
                return instance!!
            }
    }

    /**
     * Runs on first access to ins. If either provider throws here, the exception leaves ins before
     * instance is assigned, so the next access tries construction again.
     */
    init {
        iService = RxInternetPlatformApiProvider.instance
                .createService(IService::class.java, Constant.BASE_URL_INTERNET)
        jlyqService = JLYQApiProvider
                .instance
                .createService(JLYQService::class.java, Constant.BASE_URL_JLYQ)
    }
}

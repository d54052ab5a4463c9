/*
 * Wraps a Retrofit service whose endpoints all post to one gateway path and differ only in the
 * api-method header, and exposes them as RxJava 1 observables for doctors, friends, groups, chat
 * and dossiers. Each public method builds a BizContent from a map, a request object or named
 * urlParams, and passes the service call through observe from BaseApi. Most methods then map the
 * HttpResult envelope to its payload with HttpResultFunc. The service is created once in init, and
 * callers reach the single instance through ins. Several methods read the current team or doctor
 * from MyApplication, so those must be set before the methods are called.
 */
package com.fenrivan.followup.api

import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.entity.ChatMessage
import com.fenrivan.followup.entity.ChatMessageReq
import com.fenrivan.followup.entity.CreateGroup
import com.fenrivan.followup.entity.ExpertToAdd
import com.fenrivan.followup.entity.GroupDoctorAndExpert
import com.fenrivan.followup.entity.GroupInfo
import com.fenrivan.followup.entity.MedicalRecord
import com.fenrivan.followup.entity.VideoAuthority
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

class JklApi private constructor() : BaseApi() {

    private val iService: IService

    /**
     * Every endpoint posts a BizContent body to gateway/index, and the api-method header selects
     * the operation while the data type and version headers stay fixed; a new endpoint follows the
     * same pattern with its own api-method value.
     */
    interface IService {

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.listGroupDoctor",
                "api-data-type: json",
                "api-version: v1.0")
        fun getExperts(@Body bizContent: BizContent): Observable<HttpResult<GroupDoctorAndExpert>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.searchDoctors",
                "api-data-type: json",
                "api-version: v1.0")
        fun searchExperts(@Body bizContent: BizContent): Observable<HttpResult<GroupDoctorAndExpert>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.findDoctors",
                "api-data-type: json",
                "api-version: v1.0")
        fun findExperts(@Body bizContent: BizContent): Observable<HttpResult<ExpertToAdd>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.addOrDeleteFriend",
                "api-data-type: json",
                "api-version: v1.0")
        fun addOrDeleteFriend(@Body bizContent: BizContent): Observable<HttpResult<Any>?>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.addDoctorGroup",
                "api-data-type: json",
                "api-version: v1.0")
        fun createGroup(@Body bizContent: BizContent): Observable<HttpResult<String>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.sendMessage",
                "api-data-type: json",
                "api-version: v1.0")
        fun sendMessage(@Body bizContent: BizContent): Observable<HttpResult<String>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.buildDoconnect",
                "api-data-type: json",
                "api-version: v1.0")
        fun buildDoconnect(@Body bizContent: BizContent): Observable<HttpResult<Any>?>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.findChatDetail",
                "api-data-type: json",
                "api-version: v1.0")
        fun findChatDetail(@Body bizContent: BizContent): Observable<HttpResult<List<ChatMessage>>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.findAuthority",
                "api-data-type: json",
                "api-version: v1.0")
        fun findAuthority(@Body bizContent: BizContent): Observable<HttpResult<VideoAuthority>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.findGroupMemberList",
                "api-data-type: json",
                "api-version: v1.0")
        fun findGroupMemberList(@Body bizContent: BizContent): Observable<HttpResult<List<GroupInfo>>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.listGroupDossier",
                "api-data-type: json",
                "api-version: v1.0")
        fun listGroupDossier(@Body bizContent: BizContent): Observable<HttpResult<MedicalRecord>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.addOrDeleteGroupMember",
                "api-data-type: json",
                "api-version: v1.0")
        fun addOrDeleteGroupMember(@Body bizContent: BizContent): Observable<HttpResult<Any>?>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.findNoGroupMembers",
                "api-data-type: json",
                "api-version: v1.0")
        fun findNoGroupMembers(@Body bizContent: BizContent): Observable<HttpResult<List<GroupDoctorAndExpert.Friend>>>

        @POST("gateway/index")
        @Headers("api-method: jkl-yw.ywapp.modifyDoctorGroup",
                "api-data-type: json",
                "api-version: v1.0")
        fun modifyDoctorGroup(@Body bizContent: BizContent): Observable<HttpResult<Any>?>
    }

    /**
     * This is the chain most wrappers share: the service call goes through observe, then
     * HttpResultFunc turns HttpResult<GroupDoctorAndExpert> into a nullable GroupDoctorAndExpert,
     * which is why the return type carries no HttpResult.
     */
    fun getExperts(map: Map<String, String>): Observable<GroupDoctorAndExpert?> {
        return observe(iService.getExperts(BizContent(map)))
                .map(HttpResultFunc())
    }

    fun searchExpert(map: Map<String, String>): Observable<GroupDoctorAndExpert?> {
        return observe(iService.searchExperts(BizContent(map)))
                .map(HttpResultFunc())
    }

    /**
     * Takes Map<String, Any> rather than Map<String, String>, so non-string values can be handed
     * to BizContent.
     */
    fun findExpert(map: Map<String, Any>): Observable<ExpertToAdd?> {
        return observe(iService.findExperts(BizContent(map)))
                .map(HttpResultFunc())
    }

    /**
     * Returns the HttpResult envelope itself, with no HttpResultFunc step, so the caller has to
     * read its status and data. The three arguments go into BizContent's named urlParams rather
     * than its positional argument.
     */
    fun addOrDeleteFriend(doctorId: String, friendId: String, type: String): Observable<HttpResult<Any>?> {
        return observe(iService.addOrDeleteFriend(BizContent(
                urlParams = hashMapOf("doctorId" to doctorId, "friendId" to friendId, "type" to type))))
    }

    /**
     * The CreateGroup object is handed to BizContent as it is, and the unwrapped reply is a
     * nullable String.
     */
    fun createGroup(group: CreateGroup): Observable<String?> {
        return observe(iService.createGroup(BizContent(group)))
                .map(HttpResultFunc())
    }

    fun sendMessage(message: ChatMessageReq): Observable<String?> {
        return observe(iService.sendMessage(BizContent(message)))
                .map(HttpResultFunc())
    }

    /**
     * Like addOrDeleteFriend, this returns the envelope without unwrapping it; the four arguments
     * become urlParams keyed doctorId, targetId, type and category.
     */
    fun buildDoconnect(doctorId: String, targetId: String, type: String, category: String): Observable<HttpResult<Any>?> {
        return observe(iService.buildDoconnect(BizContent(
                urlParams = hashMapOf(
                        Pair("doctorId", doctorId),
                        Pair("targetId", targetId),
                        Pair("type", type),
                        Pair("category", category)))))
    }

    /**
     * Uses the same urlParams pattern as buildDoconnect but is unwrapped by HttpResultFunc, so
     * subscribers receive the nullable message list instead of the envelope.
     */
    fun findChatDetail(doctorId: String, targetId: String, type: String): Observable<List<ChatMessage>?> {
        return observe(iService.findChatDetail(BizContent(
                urlParams = hashMapOf(
                        Pair("doctorId", doctorId),
                        Pair("targetId", targetId),
                        Pair("type", type)))).map(HttpResultFunc()))
    }

    fun findAuthority(doctorId: String, targetId: String, type: String): Observable<VideoAuthority?> {
        return observe(iService.findAuthority(BizContent(
                urlParams = hashMapOf(
                        Pair("doctorId", doctorId),
                        Pair("targetId", targetId),
                        Pair("type", type)))).map(HttpResultFunc()))
    }

    fun findGroupMemberList(groupId: String, doctorId: String): Observable<List<GroupInfo>?> {
        return observe(iService.findGroupMemberList(BizContent(
                urlParams = hashMapOf(
                        Pair("groupId", groupId),
                        Pair("doctorId", doctorId)))).map(HttpResultFunc()))
    }

    /**
     * Only keyWord comes from the caller. topicId, userType and searchFlag are fixed, and teamId
     * and doctorId are read from MyApplication when this method is called, not when the observable
     * is subscribed.
     */
    fun listGroupDossier(keyWord: String): Observable<MedicalRecord?> {
        val map = HashMap<String, String>()
        map["topicId"] = "1"
        map["userType"] = "0"
        map["keyWord"] = keyWord
        map["searchFlag"] = "all"
        val currentTeamId = MyApplication.getInstance().currentTeamId
        map["teamId"] = currentTeamId
        val doctor_id = MyApplication.getInstance().currDoctorICare.doctor_id
        map["doctorId"] = doctor_id
        return observe(iService.listGroupDossier(BizContent(map)))
                .map(HttpResultFunc())
    }

    /**
     * Sends the same body as addGroupMember except that type is 0 here and 1 there, and both use
     * the addOrDeleteGroupMember endpoint and return the raw envelope. For example,
     * deleteGroupMember("g1", "d1") posts groupId g1, doctorId d1, isManager 0, isTop 0 and type
     * 0.
     */
    fun deleteGroupMember(groupId: String, doctorId: String): Observable<HttpResult<Any>?> {
        val map: HashMap<String, String> = HashMap()
        map["groupId"] = groupId
        map["doctorId"] = doctorId
        map["isManager"] = "0"
        map["isTop"] = "0"
        map["type"] = "0"
        return observe(iService.addOrDeleteGroupMember(BizContent(map)))
    }

    /**
     * For example, addGroupMember("g1", "d1") posts groupId g1, doctorId d1, isManager 0, isTop 0
     * and type 1. isManager and isTop are fixed at 0, so this method never sets either flag.
     */
    fun addGroupMember(groupId: String, doctorId: String): Observable<HttpResult<Any>?> {
        val map: HashMap<String, String> = HashMap()
        map["groupId"] = groupId
        map["doctorId"] = doctorId
        map["isManager"] = "0"
        map["isTop"] = "0"
        map["type"] = "1"
        return observe(iService.addOrDeleteGroupMember(BizContent(map)))
    }

    /**
     * doctorId is the current doctor from MyApplication, not a parameter, and the reply is
     * unwrapped to a nullable list of Friend.
     */
    fun findNoGroupMembers(groupId: String, keyWord: String): Observable<List<GroupDoctorAndExpert.Friend>?> {
        val map: HashMap<String, String> = HashMap()
        map["groupId"] = groupId
        map["doctorId"] = MyApplication.getInstance().currDoctorICare.doctor_id
        map["keyWord"] = keyWord
        return observe(iService.findNoGroupMembers(BizContent(map)))
                .map(HttpResultFunc())
    }

    /**
     * Also takes doctorId from the current doctor, and returns the raw envelope without
     * HttpResultFunc.
     */
    fun modifyDoctorGroup(groupId: String, groupName: String): Observable<HttpResult<Any>?> {
        val map: HashMap<String, String> = HashMap()
        map["groupId"] = groupId
        map["doctorId"] = MyApplication.getInstance().currDoctorICare.doctor_id
        map["groupName"] = groupName
        return observe(iService.modifyDoctorGroup(BizContent(map)))
    }

    companion object {

        /**
         * Holds the lazily created singleton; it is written only inside the synchronized block of
         * ins.
         */
        private var instance: JklApi? = null

        /**
         * Uses double-checked creation: the outer null test skips locking once the instance
         * exists, and the inner test stops two threads that both saw null from each building a
         * JklApi. The final !! relies on that assignment.
         */
        @JvmStatic
        val ins: JklApi
            get() {
                if (instance == null) {
                    synchronized(JklApi::class.java) {
                        if (instance == null) {
                            instance = JklApi()
                        }
                    }
                }
                return instance!!
            }
    }

    /**
     * Builds the Retrofit-backed IService against Constant.BASE_URL_INTERNET. iService is a val
     * declared without an initializer, so this is its only assignment.
     */
    init {
        iService = RxInternetPlatformApiProvider.instance
                .createService(IService::class.java, Constant.BASE_URL_INTERNET)
    }
}

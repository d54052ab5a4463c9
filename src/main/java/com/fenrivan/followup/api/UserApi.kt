/*
 * Wraps the doctor-account endpoints as Rx observables: registration, profile and configuration,
 * the province, city, hospital, department and title lookups, and feedback. Each public method
 * packs its arguments into BizContent as body, urlParams or query. It then calls the matching
 * IService method, built on the shared internet-platform provider, and passes the call through
 * BaseApi's observe. Most methods then map the HttpResult to its payload with HttpResultFunc.
 * doctorRegister and saveFeedback return the HttpResult itself, so callers read its fields. The
 * object is reached only through UserApi.ins, because the constructor is private.
 */
package com.fenrivan.followup.api

import com.fenrivan.followup.entity.City
import com.fenrivan.followup.entity.Department
import com.fenrivan.followup.entity.DepartmentSub
import com.fenrivan.followup.entity.Doctor
import com.fenrivan.followup.entity.FeedBackParams
import com.fenrivan.followup.entity.Feedback
import com.fenrivan.followup.entity.Hospital
import com.fenrivan.followup.entity.Province
import com.fenrivan.followup.entity.Titles
import com.fenrivan.followup.entity.user.DoctorInfoGet
import com.fenrivan.followup.entity.user.DoctorInfoNew
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * 功能描述：用户信息相关接口
 */
class UserApi private constructor() : BaseApi() {
    /**
     * Created once for each UserApi, against Constant.BASE_URL_INTERNET. Because ins is the only
     * place a UserApi is constructed, this is the service every public method shares.
     */
    private val iService: IService =
        RxInternetPlatformApiProvider.instance.createService(
            IService::class.java, Constant.BASE_URL_INTERNET
        )

    /**
     * All endpoints POST to gateway/index and differ only by their static api-method header. The
     * api-data-type and api-version headers are identical on each. Every return type wraps its
     * payload in HttpResult, which the public methods either unwrap or pass on.
     */
    interface IService {
        /**
         * 提交账号信息
         */
        @Headers("api-method: jkl-yw.ywapp.maintainDocInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun submitDoctorInfo(@Body bizContent: BizContent): Observable<HttpResult<DoctorInfoGet>>

        /**
         * 省列表
         */
        @Headers("api-method: jkl-yw.ywapp.province", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listProvince(@Body bizContent: BizContent): Observable<HttpResult<List<Province>>>

        /**
         * 二级科室列表
         */
        @Headers("api-method: jkl-yw.ywapp.departmentSub", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listSecondDepartment(@Body bizContent: BizContent): Observable<HttpResult<List<DepartmentSub.DataEntity>>>

        /**
         * 医院列表
         */
        @Headers("api-method: jkl-yw.ywapp.hospital", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listHospital(@Body bizContent: BizContent): Observable<HttpResult<List<Hospital>>>

        /**
         * 一级科室列表
         */
        @Headers("api-method: jkl-yw.ywapp.department", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listFirstDepartment(@Body bizContent: BizContent): Observable<HttpResult<List<Department.DataEntity>>>

        /**
         * 城市列表
         */
        @Headers("api-method: jkl-yw.ywapp.city", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listCity(@Body bizContent: BizContent): Observable<HttpResult<List<City>>>

        /**
         * 职称列表
         */
        @Headers("api-method: jkl-yw.ywapp.titles", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listTitles(@Body bizContent: BizContent): Observable<HttpResult<List<Titles>>>

        /**
         * 获取账号信息
         */
        @Headers("api-method: jkl-yw.ywapp.queryingDoctorInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getDoctorInfo(@Body bizContent: BizContent): Observable<HttpResult<DoctorInfoNew>>

        /**
         * 获取账号配置信息
         */
        @Headers("api-method: jkl-yw.ywapp.getDoctorConfigure", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getDoctorConfig(@Body bizContent: BizContent): Observable<HttpResult<Map<String, String>>>

        /**
         * 获取服务管理中可配置按钮是否可见
         */
        @Headers("api-method: jkl-yw.ywapp.getServiceManagerConfigurableBtnVisibleInfo", "api-data-type: json",
                 "api-version: v1.0")
        // Carries the same three static headers as the other endpoints, only split across two
        // lines.
        @POST("gateway/index")
        fun getServiceManagerConfigurableBtnVisibleInfo(@Body bizContent: BizContent):
            Observable<HttpResult<Map<String, String>>>

        /**
         * 获取意见回复列表
         */
        @Headers("api-method: jkl-yw.ywapp.getFeedbackReply", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getFeedbackReplyList(@Body bizContent: BizContent): Observable<HttpResult<Feedback>>

        /**
         * 保存意见反馈
         */
        @Headers("api-method: jkl-yw.ywapp.saveOrUpdateFeedBackOrReply", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun saveFeedback(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * 检查意见反馈是否有新回复
         */
        @Headers("api-method: jkl-yw.ywapp.checkIsNewReply", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun checkIsNewReply(@Body bizContent: BizContent): Observable<HttpResult<Feedback>>

        /**
         * 医生注册并提交审核
         */
        @Headers("api-method: jkl-yw.ywapp.docRegisterAndSubmitReview", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun doctorRegister(@Body bizContent: BizContent): Observable<HttpResult<Any>>

    }

    companion object {
        private var instance: UserApi? = null

        /**
         * The getter is declared non-null. The !! below holds because every path through the
         * checks leaves the field assigned before the return.
         */
        @JvmStatic
        val ins: UserApi
            get() {
                // The outer check avoids taking the lock after creation. The inner check inside
                // synchronized stops two threads that both saw null from creating two objects.
                if (UserApi.Companion.instance == null) {
                    synchronized(UserApi::class.java) {
                        if (UserApi.Companion.instance == null) {
                            UserApi.Companion.instance = UserApi()
                        }
                    }
                }
                return UserApi.Companion.instance!!
            }

    }

    /**
     * 医生注册: telephone, password, hospitalId, departmentId, departmentSubId, name, titleId, administrator
     */
    fun doctorRegister(map: Map<String, String?>): Observable<HttpResult<Any>> {
        // Returns the HttpResult unmapped, so the caller gets the result wrapper rather than a
        // payload. Map values may be null and are sent in the body as they are.
        return observe(iService.doctorRegister(BizContent(body = map)))
    }

    /**
     * 提交账号信息
     */
    fun submitDoctorInfo(doctor: Doctor): Observable<DoctorInfoGet> {
        // Sends the whole Doctor object as the body; after mapping, the caller receives the
        // DoctorInfoGet payload.
        return observe(iService.submitDoctorInfo(BizContent(body = doctor)))
            .map(HttpResultFunc())
    }

    /**
     * 省列表
     */
    fun listProvince(): Observable<List<Province>> {
        // An empty BizContent carries no parameters. listFirstDepartment and listTitles send the
        // same empty request.
        return observe(iService.listProvince(BizContent()))
            .map(HttpResultFunc())
    }

    /**
     * 二级科室列表
     */
    fun listSecondDepartment(departId: String): Observable<List<DepartmentSub.DataEntity>> {
        // departId travels in urlParams rather than the body, so this request has no body content
        // of its own.
        return observe(iService.listSecondDepartment(BizContent(urlParams = hashMapOf("departId" to departId))))
            .map(HttpResultFunc())
    }

    /**
     * 医院列表
     */
    fun listHospital(provinceId: String, cityId: String, hospitalName: String): Observable<List<Hospital>> {
        // All three filters go in query and are always sent together. A caller with no hospital
        // name still supplies the key, for example with an empty string.
        return observe(iService.listHospital(
            BizContent(
                query = hashMapOf(
                    "provinceId" to provinceId,
                    "cityId" to cityId, "hospitalName" to hospitalName
                )
            )
        ))
            .map(HttpResultFunc())
    }

    /**
     * 一级科室列表
     */
    fun listFirstDepartment(): Observable<List<Department.DataEntity>> {
        // No parameters, like listProvince. The payload is the DataEntity list from Department.
        return observe(iService.listFirstDepartment(BizContent()))
            .map(HttpResultFunc())
    }

    /**
     * 城市列表
     */
    fun listCity(provinceId: String): Observable<List<City>> {
        // provinceId goes in urlParams, the same slot listSecondDepartment uses for departId.
        return observe(iService.listCity(BizContent(urlParams = hashMapOf("provinceId" to provinceId))))
            .map(HttpResultFunc())
    }

    /**
     * 职称列表
     */
    fun listTitles(): Observable<List<Titles>> {
        return observe(iService.listTitles(BizContent()))
            .map(HttpResultFunc())
    }

    /**
     * 获取账号信息
     */
    fun getDoctorInfo(doctorId: String): Observable<DoctorInfoNew> {
        // Sends only doctorId in urlParams. getDoctorConfig and
        // getServiceManagerConfigurableBtnVisibleInfo send the same single key.
        return observe(iService.getDoctorInfo(BizContent(urlParams = hashMapOf("doctorId" to doctorId))))
            .map(HttpResultFunc())
    }

    /**
     * 获取账号配置信息
     */
    fun getDoctorConfig(doctorId: String): Observable<Map<String, String>> {
        // The payload is a plain string-to-string map, which HttpResultFunc unwraps from the
        // HttpResult.
        return observe(iService.getDoctorConfig(BizContent(urlParams = hashMapOf("doctorId" to doctorId))))
            .map(HttpResultFunc())
    }

    /**
     * 获取服务管理中可配置按钮是否可见
     */
    fun getServiceManagerConfigurableBtnVisibleInfo(doctorId: String): Observable<Map<String, String>> {
        // Like getDoctorConfig, sends only doctorId and yields a string-to-string map after
        // unwrapping.
        return observe(iService.getServiceManagerConfigurableBtnVisibleInfo(
            BizContent(
                urlParams = hashMapOf("doctorId" to doctorId)
            )
        ))
            .map(HttpResultFunc())
    }

    /**
     * 获取意见回复列表
     */
    fun getFeedbackReplyList(unifiedUserId: String): Observable<Feedback> {
        // The argument is sent as "userId" in urlParams, together with a fixed "source" of "YWAPP"
        // in query. Unlike most methods here, HttpResultFunc is applied to the raw service
        // observable before observe. observe therefore receives a stream that is already unwrapped
        // to Feedback.
        return observe(
            iService.getFeedbackReplyList(
                BizContent(
                    urlParams = hashMapOf(
                        "userId" to unifiedUserId
                    ), query = hashMapOf("source" to "YWAPP")
                )
            ).map(HttpResultFunc())
        )
    }

    /**
     * 保存或更新意见或回复
     */
    fun saveFeedback(params: FeedBackParams): Observable<HttpResult<Any>> {
        // Sends the FeedBackParams object as the body and, like doctorRegister, returns the
        // HttpResult without mapping it.
        return observe(iService.saveFeedback(BizContent(body = params)))
    }

    /**
     * 检查是否有有新回复
     */
    fun checkIsNewReply(unifiedUserId: String): Observable<Feedback> {
        // The same kind of user id is sent here under the key "xmppId" rather than "userId", with
        // no query. As in getFeedbackReplyList, the mapping happens inside observe rather than
        // after it.
        return observe(
            iService.checkIsNewReply(
                BizContent(
                    urlParams = hashMapOf(
                        "xmppId" to unifiedUserId
                    )
                )
            )
                .map(HttpResultFunc())
        )
    }
}

/*
 * Wraps a Retrofit service of five gateway operations behind a lazily created singleton and
 * exposes each as an RxJava 1 Observable of the unwrapped payload. Each public method builds a
 * BizContent, putting dcId into urlParams where one is taken. It passes the service Observable
 * through observe from BaseApi, then maps it with HttpResultFunc, so subscribers receive the
 * payload rather than HttpResult. Callers reach the single instance through CourseApi.ins.
 */
package com.fenrivan.followup.api

import com.fenrivan.followup.entity.dossier.FrequentlyTitleList
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.followup.view.dossier.AdvInfo
import com.fenrivan.followup.view.dossier.MedInfo
import com.fenrivan.followup.view.dossier.PatInfo
import com.fenrivan.followup.view.dossier.SurgeInfo
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent

import kotlin.jvm.JvmStatic

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

/**
 * The private constructor means instances come only from the companion's ins getter.
 */
class CourseApi private constructor() : BaseApi() {

    /**
     * These methods return rx.Observable from RxJava 1, unlike ApiService, so the Retrofit
     * instance behind createService needs an RxJava 1 call adapter.
     */
    interface IService {

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listHisMedicineInfo",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listHisMedicineInfo(@Body body: BizContent): Observable<HttpResult<List<MedInfo>>>

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.getHisPatInfo",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun getHisPadInfo(@Body body: BizContent): Observable<HttpResult<PatInfo>>

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listHisDoctorAdviceInfo",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listHisDoctorAdviceInfo(@Body body: BizContent): Observable<HttpResult<List<AdvInfo>>>

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listHisSurgeInfo",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listHisSurgeInfo(@Body body: BizContent): Observable<HttpResult<List<SurgeInfo>>>

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listDiseaseCourseNames2",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listDiseaseCourseNames(@Body body: BizContent): Observable<HttpResult<FrequentlyTitleList>>
    }

    /**
     * Built once when the CourseApi is constructed, so every call shares one service proxy aimed
     * at Constant.BASE_URL_INTERNET.
     */
    private val iService: IService = RxInternetPlatformApiProvider.instance.createService(IService::class.java,
            Constant.BASE_URL_INTERNET)

    /**
     * For dcId "42", the body carries urlParams {dcId=42}. HttpResultFunc then turns each
     * HttpResult emitted after observe into its List<MedInfo> payload.
     */
    fun listHisMedicineInfo(dcId : String): Observable<List<MedInfo>> = observe(iService.listHisMedicineInfo(BizContent(
            urlParams = hashMapOf("dcId" to dcId)
    ))).map(HttpResultFunc())

    fun getHisPadInfo(dcId : String):Observable<PatInfo> = observe(iService.getHisPadInfo(BizContent(
            urlParams = hashMapOf("dcId" to dcId)
    ))).map(HttpResultFunc())

    fun listHisDoctorAdviceInfo(dcId : String):Observable<List<AdvInfo>> = observe(iService.listHisDoctorAdviceInfo(BizContent(
            urlParams = hashMapOf("dcId" to dcId)
    ))).map(HttpResultFunc())

    fun listHisSurgeInfo(dcId : String):Observable<List<SurgeInfo>> = observe(iService.listHisSurgeInfo(BizContent(
            urlParams = hashMapOf("dcId" to dcId)
    ))).map(HttpResultFunc())

    /**
     * Uses a BizContent built with its default arguments, so no dcId or other parameter is sent.
     */
    fun listDiseaseCourseNames():Observable<FrequentlyTitleList> = observe(iService.listDiseaseCourseNames(BizContent()))
            .map(HttpResultFunc())



    companion object {
        //#######客户端工厂方法，创建BaseApi对象##############
        private var instance: CourseApi? = null

        @JvmStatic
        val ins: CourseApi
            get() {
                // The outer null check skips locking once the instance exists. The inner check
                // inside synchronized stops two threads that both saw null from each creating a
                // CourseApi.
                if (instance == null) {
                    synchronized(CourseApi::class.java) {
                        if (instance == null)
                            instance = CourseApi()
                    }
                }
                return instance!!
            }
    }

}
